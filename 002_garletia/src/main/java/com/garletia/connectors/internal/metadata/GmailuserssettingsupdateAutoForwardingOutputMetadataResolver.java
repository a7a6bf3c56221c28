/*
 * Returns constant schema path and category name strings to the inherited JSON output resolver for
 * updating auto-forwarding settings.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingsupdateAutoForwarding operation, from its bundled JSON schema.
 */
public class GmailuserssettingsupdateAutoForwardingOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Same file as the get-auto-forwarding resolver and the update input resolver.
    return "/schemas/gmailuserssettingsgetautoforwarding-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsupdateautoforwarding-type-resolver";
  }

}
