/*
 * Returns constant schema path and category name strings to the inherited JSON output resolver for
 * reading auto-forwarding settings.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingsgetAutoForwarding operation, from its bundled JSON schema.
 */
public class GmailuserssettingsgetAutoForwardingOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Both update-auto-forwarding resolvers name this same file, so a change here reaches all
    // three.
    return "/schemas/gmailuserssettingsgetautoforwarding-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsgetautoforwarding-type-resolver";
  }

}
