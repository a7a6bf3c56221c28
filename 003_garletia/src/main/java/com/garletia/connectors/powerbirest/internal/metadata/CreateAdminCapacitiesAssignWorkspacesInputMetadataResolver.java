/*
 * Overrides only getSchemaPath and leaves the rest of input metadata resolution to
 * JsonInputMetadataResolver.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createAdminCapacitiesAssignWorkspaces operation.
 */
public class CreateAdminCapacitiesAssignWorkspacesInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // A constant, so every call names the same schema resource.
    return "/schemas/create-admin-capacities-assign-workspaces-input-schema.json";
  }
}
