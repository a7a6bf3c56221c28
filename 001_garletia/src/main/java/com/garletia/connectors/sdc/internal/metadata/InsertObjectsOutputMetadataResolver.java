/*
 * Resolves insert output from a schema that the delete and bulk upload output resolvers also use,
 * and shares its category with the insert input resolver.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class InsertObjectsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/insert-objects-output-schema.json";
  }

  public String getCategoryName() {
    return "insert-objects-type-resolver";
  }
}
