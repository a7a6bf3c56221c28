package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of patchFilesRevisionsByFileIdRevisionId: a Drive revision resource, from its JSON schema.
 */
public class PatchFilesRevisionsByFileIdRevisionIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Same revision.json path as the patch input and the revision reads.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/revision.json";
  }
}
