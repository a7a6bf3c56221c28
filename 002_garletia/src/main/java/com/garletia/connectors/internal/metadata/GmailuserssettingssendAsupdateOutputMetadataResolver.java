package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingssendAsupdate operation, from its bundled JSON schema.
 */
public class GmailuserssettingssendAsupdateOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailuserssettingssendascreate-input-schema.json";
  }

  /**
   * Matches the sendAs update input resolver's category; the two strings must change together.
   */
  @Override
  public String getCategoryName() {
    return "gmailuserssettingssendasupdate-type-resolver";
  }

}
