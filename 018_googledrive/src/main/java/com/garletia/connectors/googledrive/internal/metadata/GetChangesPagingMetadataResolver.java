package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * The type of the page items of getChanges: a Drive change resource, from its JSON schema.
 */
public class GetChangesPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Schema of one change item, not of the page response that wraps it.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/change.json";
  }
}
