package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * The type of the page items of getRestApi3Screenscheme, from a JSON schema.
 */
public class GetRestApi3ScreenschemePagingMetadataResolver extends PagingJsonMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
