/*
 * Reuses the update-parameters schema and leaves resolution to the parent.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsDatasetsDefaultUpdateParametersByGroupIdDatasetId operation.
 */
public class CreateGroupsDatasetsDefaultUpdateParametersByGroupIdDatasetIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Shared with CreateDatasetsDefaultUpdateParametersByDatasetIdInputMetadataResolver, so a
    // schema change affects both operations.
    return "/schemas/create-datasets-default-update-parameters-by-dataset-id-input-schema.json";
  }
}
