/*
 * Names the schema from which the inherited JSON input resolver builds the input type of this
 * operation's body.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the updateGroupsDatasetsTablesByGroupIdDatasetIdTableName operation.
 */
public class UpdateGroupsDatasetsTablesByGroupIdDatasetIdTableNameInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // This is the same path the dataset-only table update resolver uses, so both operations take
    // one body shape.
    return "/schemas/update-datasets-tables-by-dataset-id-table-name-input-schema.json";
  }
}
