/*
 * Gives the inherited JSON input resolver the schema path it uses to type this operation's body.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the patchGroupsDatasetsRefreshScheduleByGroupIdDatasetId operation.
 */
public class PatchGroupsDatasetsRefreshScheduleByGroupIdDatasetIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Two other patch resolvers return this same path, so all three share one body shape.
    return "/schemas/patch-datasets-refresh-schedule-by-dataset-id-input-schema.json";
  }
}
