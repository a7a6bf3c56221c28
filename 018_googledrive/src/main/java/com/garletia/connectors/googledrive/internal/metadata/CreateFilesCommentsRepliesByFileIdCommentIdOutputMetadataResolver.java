package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of createFilesCommentsRepliesByFileIdCommentId: a Drive reply resource, from its JSON schema.
 */
public class CreateFilesCommentsRepliesByFileIdCommentIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/reply.json";
  }
}
