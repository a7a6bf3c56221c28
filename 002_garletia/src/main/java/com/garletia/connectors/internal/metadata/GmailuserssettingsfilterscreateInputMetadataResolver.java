package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the Gmailuserssettingsfilterscreate operation, from its bundled JSON schema.
 */
public class GmailuserssettingsfilterscreateInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Also read by the filters create output and filters get resolvers, so edits here affect all
    // three.
    return "/schemas/gmailuserssettingsfilterscreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsfilterscreate-type-resolver";
  }

}
