package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * The type of the page items of getFilesRevisionsByFileId: a Drive revision resource, from its JSON schema.
 */
public class GetFilesRevisionsByFileIdPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Typed per revision, the same schema the single-revision and patch resolvers read.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/revision.json";
  }
}
