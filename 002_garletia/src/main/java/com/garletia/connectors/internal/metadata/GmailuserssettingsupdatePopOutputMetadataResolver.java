package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingsupdatePop operation, from its bundled JSON schema.
 */
public class GmailuserssettingsupdatePopOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailuserssettingsgetpop-output-schema.json";
  }

  /**
   * Matches the update POP input resolver's category; the two strings must change together.
   */
  @Override
  public String getCategoryName() {
    return "gmailuserssettingsupdatepop-type-resolver";
  }

}
