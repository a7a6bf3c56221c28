package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * The type of the page items of getFilesCommentsByFileId: a Drive comment resource, from its JSON schema.
 */
public class GetFilesCommentsByFileIdPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Item schema only; the paging base class is given one comment, not a list.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/comment.json";
  }
}
