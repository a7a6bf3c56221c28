/*
 * Supplies the table-rows schema, shared with the operation that is not scoped to a group.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsDatasetsTablesRowsByGroupIdDatasetIdTableName operation.
 */
public class CreateGroupsDatasetsTablesRowsByGroupIdDatasetIdTableNameInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // The same path as CreateDatasetsTablesRowsByDatasetIdTableNameInputMetadataResolver, so both
    // operations share one row schema.
    return "/schemas/create-datasets-tables-rows-by-dataset-id-table-name-input-schema.json";
  }
}
