/*
 * Points the inherited JSON input resolver at the schema that types this operation's request body.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createReportsUpdateReportContentByReportId operation.
 */
public class CreateReportsUpdateReportContentByReportIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // CreateGroupsReportsUpdateReportContentByGroupIdReportIdInputMetadataResolver returns this
    // same path, so both variants share one body type.
    return "/schemas/create-groups-reports-update-report-content-by-group-id-report-id-input-schema.json";
  }
}
