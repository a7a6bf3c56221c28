/*
 * Points the JSON input resolver at the watch input schema, under the category name that the watch
 * output resolver also returns.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class GmailuserswatchInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailuserswatch-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserswatch-type-resolver";
  }

}
