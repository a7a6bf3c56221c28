package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * Resolves a type from the generic schema schemas/object.json; the per-operation resolvers extend it.
 */
public class ObjectPagingJsonMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Page items of operations such as getRestApi3Screens take this generic type, while project
   * search supplies its own schema.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
