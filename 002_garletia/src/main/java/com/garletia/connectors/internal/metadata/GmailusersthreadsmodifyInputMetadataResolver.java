/*
 * Points the JSON input resolver at the thread-modify input schema and uses the same category name
 * as the matching output resolver.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class GmailusersthreadsmodifyInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailusersthreadsmodify-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersthreadsmodify-type-resolver";
  }

}
