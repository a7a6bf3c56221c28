/*
 * Supplies the schema path from which the inherited JSON input resolver derives the type of this
 * operation's request body.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createReportsRebindByReportId operation.
 */
public class CreateReportsRebindByReportIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // The returned string is the only input to that type.
    return "/schemas/create-groups-reports-rebind-by-group-id-report-id-input-schema.json";
  }
}
