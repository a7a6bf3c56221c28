/*
 * Reuses the set-all-connections schema that is not scoped to a group, and inherits everything
 * else.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsDatasetsDefaultSetAllConnectionsByGroupIdDatasetId operation.
 */
public class CreateGroupsDatasetsDefaultSetAllConnectionsByGroupIdDatasetIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Shared with CreateDatasetsDefaultSetAllConnectionsByDatasetIdInputMetadataResolver, so one
    // edit changes both inputs.
    return "/schemas/create-datasets-default-set-all-connections-by-dataset-id-input-schema.json";
  }
}
