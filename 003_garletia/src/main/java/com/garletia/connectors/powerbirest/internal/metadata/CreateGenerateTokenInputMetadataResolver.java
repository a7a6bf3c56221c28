/*
 * Names the generate-token schema for the inherited JSON resolver.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGenerateToken operation.
 */
public class CreateGenerateTokenInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Not reused elsewhere, unlike the group-scoped generate-token schema.
    return "/schemas/create-generate-token-input-schema.json";
  }
}
