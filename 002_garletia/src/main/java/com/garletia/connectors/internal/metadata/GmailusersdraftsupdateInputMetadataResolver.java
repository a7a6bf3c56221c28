package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the Gmailusersdraftsupdate operation, from its bundled JSON schema.
 */
public class GmailusersdraftsupdateInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Reuses the createdraft input schema, so changing that file alters this operation's input
    // type.
    return "/schemas/createdraft-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersdraftsupdate-type-resolver";
  }

}
