/*
 * Describes thread-trash output with the thread-get output schema, so a trashed thread is typed
 * like a fetched one, under its own category.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GmailusersthreadstrashOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailusersthreadsget-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersthreadstrash-type-resolver";
  }
}
