/*
 * Supplies the update-datasources schema path, shared with the operation that is not scoped to a
 * group.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsDatasetsDefaultUpdateDatasourcesByGroupIdDatasetId operation.
 */
public class CreateGroupsDatasetsDefaultUpdateDatasourcesByGroupIdDatasetIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // The same file as CreateDatasetsDefaultUpdateDatasourcesByDatasetIdInputMetadataResolver, so
    // both operations describe input identically.
    return "/schemas/create-datasets-default-update-datasources-by-dataset-id-input-schema.json";
  }
}
