package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * The type of the page items of getFilesCommentsRepliesByFileIdCommentId: a Drive reply resource, from its JSON schema.
 */
public class GetFilesCommentsRepliesByFileIdCommentIdPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Each reply in a page is typed from reply.json, like the single-reply output.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/reply.json";
  }
}
