/*
 * Supplies a schema path that belongs to another operation.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsDataflowsRefreshesByGroupIdDataflowId operation.
 */
public class CreateGroupsDataflowsRefreshesByGroupIdDataflowIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // The dataset refresh schema. Dataflow refresh input is described by the same file, so changes
    // apply to both.
    return "/schemas/create-datasets-refreshes-by-dataset-id-input-schema.json";
  }
}
