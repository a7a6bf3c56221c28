package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingsupdateImap operation, from its bundled JSON schema.
 */
public class GmailuserssettingsupdateImapOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailuserssettingsgetimap-output-schema.json";
  }

  /**
   * Matches the update IMAP input resolver's category; the two strings must change together.
   */
  @Override
  public String getCategoryName() {
    return "gmailuserssettingsupdateimap-type-resolver";
  }

}
