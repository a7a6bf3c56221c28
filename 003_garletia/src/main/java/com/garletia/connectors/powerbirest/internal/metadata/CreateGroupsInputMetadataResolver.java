package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroups operation.
 */
public class CreateGroupsInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Returns the dashboards schema, the same file used by both dashboard creation resolvers.
    return "/schemas/create-dashboards-input-schema.json";
  }
}
