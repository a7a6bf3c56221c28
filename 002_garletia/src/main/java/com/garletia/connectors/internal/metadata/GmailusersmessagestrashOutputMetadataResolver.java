package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailusersmessagestrash operation, from its bundled JSON schema.
 */
public class GmailusersmessagestrashOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // The same schema file backs the untrash resolver as well, so any edit to it changes both
    // operations' output metadata.
    return "/schemas/gmailusersdraftssend-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersmessagestrash-type-resolver";
  }

}
