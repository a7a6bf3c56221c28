package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the patchGroupsDatasetsRefreshScheduleByGroupIdDatasetId operation.
 */
public class PatchGroupsDatasetsRefreshScheduleByGroupIdDatasetIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "/schemas/patch-groups-datasets-refresh-schedule-by-group-id-dataset-id-input-schema.json";
  }
}
