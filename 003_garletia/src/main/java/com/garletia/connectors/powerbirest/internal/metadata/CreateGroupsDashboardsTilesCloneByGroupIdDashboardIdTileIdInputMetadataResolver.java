/*
 * Supplies a schema path shared with the tile clone that is not scoped to a group.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsDashboardsTilesCloneByGroupIdDashboardIdTileId operation.
 */
public class CreateGroupsDashboardsTilesCloneByGroupIdDashboardIdTileIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Editing this file also changes the input of
    // CreateDashboardsTilesCloneByDashboardIdTileIdInputMetadataResolver.
    return "/schemas/create-dashboards-tiles-clone-by-dashboard-id-tile-id-input-schema.json";
  }
}
