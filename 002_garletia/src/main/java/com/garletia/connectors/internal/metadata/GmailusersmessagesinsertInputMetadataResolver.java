package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the Gmailusersmessagesinsert operation, from its bundled JSON schema.
 */
public class GmailusersmessagesinsertInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Reads the draftssend output schema, so edits there change this input type too.
    return "/schemas/gmailusersdraftssend-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersmessagesinsert-type-resolver";
  }

}
