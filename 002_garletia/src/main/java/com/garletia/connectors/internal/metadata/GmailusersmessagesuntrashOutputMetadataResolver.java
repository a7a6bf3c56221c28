package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailusersmessagesuntrash operation, from its bundled JSON schema.
 */
public class GmailusersmessagesuntrashOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Shared with the trash resolver, so editing this schema file changes the output metadata of
    // both operations.
    return "/schemas/gmailusersdraftssend-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersmessagesuntrash-type-resolver";
  }

}
