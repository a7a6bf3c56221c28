/*
 * Supplies a schema path borrowed from the dashboard generate-token operation.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsReportsGenerateTokenByGroupIdReportId operation.
 */
public class CreateGroupsReportsGenerateTokenByGroupIdReportIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Same file as CreateGroupsReportsGenerateTokenByGroupIdInputMetadataResolver and the
    // dashboard token resolver, so edits affect all of them.
    return "/schemas/create-groups-dashboards-generate-token-by-group-id-dashboard-id-input-schema.json";
  }
}
