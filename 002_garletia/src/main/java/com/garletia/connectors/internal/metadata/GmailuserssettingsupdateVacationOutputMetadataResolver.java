package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingsupdateVacation operation, from its bundled JSON schema.
 */
public class GmailuserssettingsupdateVacationOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailuserssettingsgetvacation-output-schema.json";
  }

  /**
   * Matches the update vacation input resolver's category; the two strings must change together.
   */
  @Override
  public String getCategoryName() {
    return "gmailuserssettingsupdatevacation-type-resolver";
  }

}
