package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailusersthreadslist operation, from its bundled JSON schema.
 */
public class GmailusersthreadslistOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Lowercase resource path; the leading slash and file name must match the bundled schema
    // exactly.
    return "/schemas/gmailusersthreadslist-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersthreadslist-type-resolver";
  }

}
