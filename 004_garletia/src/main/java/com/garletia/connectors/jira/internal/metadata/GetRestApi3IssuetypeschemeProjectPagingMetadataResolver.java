package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * The type of the page items of getRestApi3IssuetypeschemeProject, from a JSON schema.
 */
public class GetRestApi3IssuetypeschemeProjectPagingMetadataResolver extends PagingJsonMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
