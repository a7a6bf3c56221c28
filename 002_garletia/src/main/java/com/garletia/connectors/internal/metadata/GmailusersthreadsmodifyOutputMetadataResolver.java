/*
 * Describes thread-modify output by reusing the thread-get output schema, so both results share
 * one shape, under the category its input resolver also uses.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GmailusersthreadsmodifyOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailusersthreadsget-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersthreadsmodify-type-resolver";
  }
}
