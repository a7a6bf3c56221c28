package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of createFiles: a Drive file resource, from its JSON schema.
 */
public class CreateFilesOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Returns the file schema; the path must match the resource file name exactly.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/file.json";
  }
}
