/*
 * Supplies only the schema location; building the metadata from it is inherited.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createAdminGroupsRestoreByGroupId operation.
 */
public class CreateAdminGroupsRestoreByGroupIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // The path must match the resource file name exactly, including the leading slash.
    return "/schemas/create-admin-groups-restore-by-group-id-input-schema.json";
  }
}
