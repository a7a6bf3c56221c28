/*
 * Supplies query input metadata from the query input JSON schema, under the same category as the
 * query output resolver.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class QueryInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/query-input-schema.json";
  }

  public String getCategoryName() {
    return "query-type-resolver";
  }
}
