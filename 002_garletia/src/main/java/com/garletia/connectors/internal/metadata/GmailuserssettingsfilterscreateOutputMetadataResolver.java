package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailuserssettingsfilterscreate operation, from its bundled JSON schema.
 */
public class GmailuserssettingsfilterscreateOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailuserssettingsfilterscreate-input-schema.json";
  }

  /**
   * Same category string as the filters create input resolver; change both together or neither.
   */
  @Override
  public String getCategoryName() {
    return "gmailuserssettingsfilterscreate-type-resolver";
  }

}
