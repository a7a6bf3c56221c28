package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailuserssettingsfiltersget operation, from its bundled JSON schema.
 */
public class GmailuserssettingsfiltersgetOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Reads the filters create schema, so this output follows any change made to that file.
    return "/schemas/gmailuserssettingsfilterscreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsfiltersget-type-resolver";
  }

}
