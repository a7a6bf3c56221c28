/*
 * Resolves metadata-by-category output from a dedicated JSON schema, which the unfiltered get-meta
 * resolver also points at under a separate category.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetMetaByCategoryOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/get-meta-by-category-output-schema.json";
  }

  public String getCategoryName() {
    return "get-meta-by-category-type-resolver";
  }
}
