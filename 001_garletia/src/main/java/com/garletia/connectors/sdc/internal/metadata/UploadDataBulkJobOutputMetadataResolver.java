/*
 * Resolves bulk upload output from the insert objects output schema, paired by category name with
 * the string input resolver.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class UploadDataBulkJobOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/insert-objects-output-schema.json";
  }

  public String getCategoryName() {
    return "upload-data-bulk-job-type-resolver";
  }
}
