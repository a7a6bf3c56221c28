/*
 * Points the inherited JSON input resolver at the schema that gives this operation's request body
 * its type.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the patchGroupsDatasetsDirectQueryRefreshScheduleByGroupIdDatasetId operation.
 */
public class PatchGroupsDatasetsDirectQueryRefreshScheduleByGroupIdDatasetIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // PatchDatasetsDirectQueryRefreshScheduleByDatasetIdInputMetadataResolver returns this same
    // path, so both variants share one body type.
    return "/schemas/patch-datasets-direct-query-refresh-schedule-by-dataset-id-input-schema.json";
  }
}
