/*
 * Describes parent lookup output with the generic query output schema rather than a
 * parent-specific file, under its own category.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetParentOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/query-output-schema.json";
  }

  public String getCategoryName() {
    return "get-parent-type-resolver";
  }
}
