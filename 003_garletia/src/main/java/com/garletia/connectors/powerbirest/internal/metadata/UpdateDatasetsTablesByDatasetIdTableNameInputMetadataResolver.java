/*
 * Supplies the schema path that the inherited JSON input resolver turns into this operation's body
 * type.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the updateDatasetsTablesByDatasetIdTableName operation.
 */
public class UpdateDatasetsTablesByDatasetIdTableNameInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // UpdateGroupsDatasetsTablesByGroupIdDatasetIdTableNameInputMetadataResolver returns this same
    // path, so both share one type.
    return "/schemas/update-datasets-tables-by-dataset-id-table-name-input-schema.json";
  }
}
