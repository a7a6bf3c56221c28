/*
 * Supplies the table-rows schema path and inherits everything else.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createDatasetsTablesRowsByDatasetIdTableName operation.
 */
public class CreateDatasetsTablesRowsByDatasetIdTableNameInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // The group-scoped table-rows resolver returns this same path, so both operations share one
    // schema.
    return "/schemas/create-datasets-tables-rows-by-dataset-id-table-name-input-schema.json";
  }
}
