/*
 * Supplies a schema path that it borrows from another operation.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsAssignToCapacityByGroupId operation.
 */
public class CreateGroupsAssignToCapacityByGroupIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // The same file as CreateAssignToCapacityInputMetadataResolver, so both operations share one
    // input shape.
    return "/schemas/create-assign-to-capacity-input-schema.json";
  }
}
