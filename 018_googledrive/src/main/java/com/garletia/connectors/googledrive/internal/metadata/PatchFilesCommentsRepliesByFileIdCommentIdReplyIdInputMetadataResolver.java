package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of patchFilesCommentsRepliesByFileIdCommentIdReplyId: a Drive reply resource, from its JSON schema.
 */
public class PatchFilesCommentsRepliesByFileIdCommentIdReplyIdInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * The reply patch body is typed with the full reply schema, not a partial one.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/reply.json";
  }
}
