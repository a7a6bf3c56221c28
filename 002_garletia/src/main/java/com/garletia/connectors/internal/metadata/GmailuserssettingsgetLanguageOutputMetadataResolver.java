package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingsgetLanguage operation, from its bundled JSON schema.
 */
public class GmailuserssettingsgetLanguageOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Both update language resolvers read this file too, so one edit changes get and update
    // metadata.
    return "/schemas/gmailuserssettingsgetlanguage-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsgetlanguage-type-resolver";
  }

}
