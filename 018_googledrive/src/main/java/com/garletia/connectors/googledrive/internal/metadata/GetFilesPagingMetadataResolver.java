package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * The type of the page items of getFiles: a Drive file resource, from its JSON schema.
 */
public class GetFilesPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Schema of one listed file; the page envelope is not part of it.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/file.json";
  }
}
