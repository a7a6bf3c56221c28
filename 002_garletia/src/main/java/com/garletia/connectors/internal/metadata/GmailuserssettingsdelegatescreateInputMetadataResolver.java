package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the Gmailuserssettingsdelegatescreate operation, from its bundled JSON schema.
 */
public class GmailuserssettingsdelegatescreateInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // The create input, create output and get output resolvers all read this one schema file.
    return "/schemas/gmailuserssettingsdelegatescreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsdelegatescreate-type-resolver";
  }

}
