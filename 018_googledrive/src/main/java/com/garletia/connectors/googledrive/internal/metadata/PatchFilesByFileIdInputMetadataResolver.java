package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of patchFilesByFileId: a Drive file resource, from its JSON schema.
 */
public class PatchFilesByFileIdInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * The patch body is typed as a whole file resource from file.json.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/file.json";
  }
}
