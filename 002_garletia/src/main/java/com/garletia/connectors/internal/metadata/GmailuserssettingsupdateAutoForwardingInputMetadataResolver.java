/*
 * Gives the inherited JSON input resolver a fixed schema path and category name for updating
 * auto-forwarding settings.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the GmailuserssettingsupdateAutoForwarding operation, from its bundled JSON schema.
 */
public class GmailuserssettingsupdateAutoForwardingInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // The input is described by the get-auto-forwarding output schema file.
    return "/schemas/gmailuserssettingsgetautoforwarding-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    // Shared with the update output resolver.
    return "gmailuserssettingsupdateautoforwarding-type-resolver";
  }

}
