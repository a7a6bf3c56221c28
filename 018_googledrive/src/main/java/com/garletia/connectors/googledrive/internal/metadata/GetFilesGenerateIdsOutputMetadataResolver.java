package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of getFilesGenerateIds: a Drive generated-ids resource, from its JSON schema.
 */
public class GetFilesGenerateIdsOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * The generated-ids response has its own schema file, unrelated to the file schema.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/generated-ids.json";
  }
}
