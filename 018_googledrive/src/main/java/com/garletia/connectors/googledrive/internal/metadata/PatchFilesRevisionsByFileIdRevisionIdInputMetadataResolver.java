package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of patchFilesRevisionsByFileIdRevisionId: a Drive revision resource, from its JSON schema.
 */
public class PatchFilesRevisionsByFileIdRevisionIdInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * The revision patch body is typed from the full revision schema file.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/revision.json";
  }
}
