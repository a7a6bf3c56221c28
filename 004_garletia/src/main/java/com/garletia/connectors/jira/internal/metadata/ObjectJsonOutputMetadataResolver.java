package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Resolves a type from the generic schema schemas/object.json; the per-operation resolvers extend it.
 */
public class ObjectJsonOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Every output resolver without its own override inherits this path, so a change here alters all
   * of those output types.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
