/*
 * Describes bulk job creation output with a classpath JSON schema that the get and update bulk job
 * resolvers also use, under its own category.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateBulkJobOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/create-bulk-job-output-schema.json";
  }

  public String getCategoryName() {
    return "create-bulk-job-type-resolver";
  }
}
