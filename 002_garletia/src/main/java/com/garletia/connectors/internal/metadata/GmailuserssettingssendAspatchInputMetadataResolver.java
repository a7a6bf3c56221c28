package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the GmailuserssettingssendAspatch operation, from its bundled JSON schema.
 */
public class GmailuserssettingssendAspatchInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Uses the sendAs create schema, the same file the patch output resolver and the create
    // resolvers read.
    return "/schemas/gmailuserssettingssendascreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingssendaspatch-type-resolver";
  }

}
