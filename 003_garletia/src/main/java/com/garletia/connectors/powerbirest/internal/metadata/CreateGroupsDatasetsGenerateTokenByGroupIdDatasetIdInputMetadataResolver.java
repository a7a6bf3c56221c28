/*
 * Supplies a generate-token schema path taken from the dashboard operation.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsDatasetsGenerateTokenByGroupIdDatasetId operation.
 */
public class CreateGroupsDatasetsGenerateTokenByGroupIdDatasetIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // The dashboard generate-token file, so edits to it also change this dataset operation's
    // input.
    return "/schemas/create-groups-dashboards-generate-token-by-group-id-dashboard-id-input-schema.json";
  }
}
