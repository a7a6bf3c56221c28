/*
 * Resolves delete output metadata from the insert objects output schema, so both operations
 * advertise the same result shape; only the category name is delete-specific.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class DeleteObjectsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/insert-objects-output-schema.json";
  }

  public String getCategoryName() {
    return "delete-objects-type-resolver";
  }
}
