/*
 * Describes get-meta output with the schema file named for metadata by category, so both metadata
 * calls share one result description.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetMetaOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/get-meta-by-category-output-schema.json";
  }

  public String getCategoryName() {
    return "get-meta-type-resolver";
  }
}
