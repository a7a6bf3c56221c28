/*
 * Resolves output for updating a bulk operation job with the bulk job schema that is also used
 * when creating or fetching a job.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class UpdateBulkOperationJobOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/create-bulk-job-output-schema.json";
  }

  public String getCategoryName() {
    return "update-bulk-operation-job-type-resolver";
  }
}
