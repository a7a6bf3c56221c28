package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the GmailuserssettingsupdatePop operation, from its bundled JSON schema.
 */
public class GmailuserssettingsupdatePopInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Input metadata comes from the get POP output schema, which get and update output also read.
    return "/schemas/gmailuserssettingsgetpop-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsupdatepop-type-resolver";
  }

}
