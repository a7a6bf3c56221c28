/*
 * Types watch responses from the watch output schema; the category string matches the watch input
 * resolver, which pairs the two.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GmailuserswatchOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailuserswatch-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserswatch-type-resolver";
  }
}
