/*
 * Names the schema from which the inherited JSON input resolver builds the type of this
 * operation's request body.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the patchCapacitiesWorkloadsByCapacityIdWorkloadName operation.
 */
public class PatchCapacitiesWorkloadsByCapacityIdWorkloadNameInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Only this string decides that type.
    return "/schemas/patch-capacities-workloads-by-capacity-id-workload-name-input-schema.json";
  }
}
