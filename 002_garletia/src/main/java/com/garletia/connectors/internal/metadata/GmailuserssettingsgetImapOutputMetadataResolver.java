package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingsgetImap operation, from its bundled JSON schema.
 */
public class GmailuserssettingsgetImapOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Both update IMAP resolvers read this file too, so one edit changes get and update metadata
    // alike.
    return "/schemas/gmailuserssettingsgetimap-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsgetimap-type-resolver";
  }

}
