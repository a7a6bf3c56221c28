/*
 * Describes query results with the generic query output schema, which several parent and
 * calculated insight resolvers reuse under their own categories.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class QueryOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/query-output-schema.json";
  }

  public String getCategoryName() {
    return "query-type-resolver";
  }
}
