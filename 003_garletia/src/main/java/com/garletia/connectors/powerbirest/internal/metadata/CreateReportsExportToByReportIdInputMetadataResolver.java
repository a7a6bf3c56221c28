/*
 * Names the schema from which the inherited JSON input resolver builds the input type of this
 * operation's request body.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createReportsExportToByReportId operation.
 */
public class CreateReportsExportToByReportIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Changing this path changes the body type this operation advertises.
    return "/schemas/create-groups-reports-export-to-by-group-id-report-id-input-schema.json";
  }
}
