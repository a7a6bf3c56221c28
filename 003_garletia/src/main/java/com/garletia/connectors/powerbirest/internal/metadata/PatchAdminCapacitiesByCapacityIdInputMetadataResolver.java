/*
 * Gives the inherited JSON input resolver the schema path it uses to build this operation's body
 * type.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the patchAdminCapacitiesByCapacityId operation.
 */
public class PatchAdminCapacitiesByCapacityIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // This path is the class's only input to that type.
    return "/schemas/patch-admin-capacities-by-capacity-id-input-schema.json";
  }
}
