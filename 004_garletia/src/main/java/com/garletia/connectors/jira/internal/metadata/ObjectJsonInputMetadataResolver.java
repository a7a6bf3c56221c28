package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Resolves a type from the generic schema schemas/object.json; the per-operation resolvers extend it.
 */
public class ObjectJsonInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * Every empty input resolver in this package inherits this path, so changing it retypes all of
   * their request bodies.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
