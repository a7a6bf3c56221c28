/*
 * Points the inherited JSON input resolver at one fixed schema resource and changes nothing else.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createAdminCapacitiesUnassignWorkspaces operation.
 */
public class CreateAdminCapacitiesUnassignWorkspacesInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // No other resolver here uses this schema file, so editing it affects only this operation.
    return "/schemas/create-admin-capacities-unassign-workspaces-input-schema.json";
  }
}
