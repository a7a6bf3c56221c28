package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingsupdateLanguage operation, from its bundled JSON schema.
 */
public class GmailuserssettingsupdateLanguageOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailuserssettingsgetlanguage-output-schema.json";
  }

  /**
   * Matches the update language input resolver's category; the two strings must change together.
   */
  @Override
  public String getCategoryName() {
    return "gmailuserssettingsupdatelanguage-type-resolver";
  }

}
