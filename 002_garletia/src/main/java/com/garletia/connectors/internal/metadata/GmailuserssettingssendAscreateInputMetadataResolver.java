package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the GmailuserssettingssendAscreate operation, from its bundled JSON schema.
 */
public class GmailuserssettingssendAscreateInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Read by seven sendAs resolvers: create, patch and update input and output, plus get output.
    return "/schemas/gmailuserssettingssendascreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingssendascreate-type-resolver";
  }

}
