package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of createFilesCommentsByFileId: a Drive comment resource, from its JSON schema.
 */
public class CreateFilesCommentsByFileIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/comment.json";
  }
}
