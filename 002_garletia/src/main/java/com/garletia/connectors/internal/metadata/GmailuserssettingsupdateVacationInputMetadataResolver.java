package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the GmailuserssettingsupdateVacation operation, from its bundled JSON schema.
 */
public class GmailuserssettingsupdateVacationInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Input metadata comes from the get vacation output schema, which get and update output also
    // read.
    return "/schemas/gmailuserssettingsgetvacation-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsupdatevacation-type-resolver";
  }

}
