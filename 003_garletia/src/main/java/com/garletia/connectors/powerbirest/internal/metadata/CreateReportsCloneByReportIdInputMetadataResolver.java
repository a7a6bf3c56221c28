/*
 * Supplies the one schema path that the inherited JSON input resolver turns into this operation's
 * body type.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createReportsCloneByReportId operation.
 */
public class CreateReportsCloneByReportIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // This string alone decides the body type, because no other member of the class is consulted.
    return "/schemas/create-groups-reports-clone-by-group-id-report-id-input-schema.json";
  }
}
