package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the CreateDraft operation, from its bundled JSON schema.
 */
public class CreateDraftInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Several draft resolvers read this same schema file, so editing it changes all their types.
    return "/schemas/createdraft-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "createdraft-type-resolver";
  }

}
