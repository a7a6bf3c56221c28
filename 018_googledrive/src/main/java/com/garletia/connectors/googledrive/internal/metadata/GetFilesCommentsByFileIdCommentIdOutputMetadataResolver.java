package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of getFilesCommentsByFileIdCommentId: a Drive comment resource, from its JSON schema.
 */
public class GetFilesCommentsByFileIdCommentIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * One comment, typed from the same file as each item of the comment pages.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/comment.json";
  }
}
