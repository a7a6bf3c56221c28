/*
 * Names the dataflow-storage assignment schema for the inherited resolver.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsAssignToDataflowStorageByGroupId operation.
 */
public class CreateGroupsAssignToDataflowStorageByGroupIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // This file belongs to this operation alone, so changes to it affect only this input.
    return "/schemas/create-groups-assign-to-dataflow-storage-by-group-id-input-schema.json";
  }
}
