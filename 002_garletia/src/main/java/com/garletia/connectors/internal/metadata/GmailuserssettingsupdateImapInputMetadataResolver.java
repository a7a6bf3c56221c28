package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the GmailuserssettingsupdateImap operation, from its bundled JSON schema.
 */
public class GmailuserssettingsupdateImapInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Input metadata comes from the get IMAP output schema, which get and update output also read.
    return "/schemas/gmailuserssettingsgetimap-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsupdateimap-type-resolver";
  }

}
