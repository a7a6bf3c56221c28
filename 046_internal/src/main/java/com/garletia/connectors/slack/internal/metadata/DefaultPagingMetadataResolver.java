package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** The plain Slack page (`/schemas/default.json`) of the operations with no schema of their own. */
public class DefaultPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * No category name is declared in this class, so the base class supplies it.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }
}
