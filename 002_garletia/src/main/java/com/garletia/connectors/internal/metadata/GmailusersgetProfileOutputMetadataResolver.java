package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailusersgetProfile operation, from its bundled JSON schema.
 */
public class GmailusersgetProfileOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Both names lower-case the operation name, so getProfile becomes getprofile in path and
    // category.
    return "/schemas/gmailusersgetprofile-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersgetprofile-type-resolver";
  }

}
