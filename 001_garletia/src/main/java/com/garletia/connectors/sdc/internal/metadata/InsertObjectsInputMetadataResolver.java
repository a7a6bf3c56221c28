/*
 * Supplies input metadata for inserting objects from a JSON schema; its category name is the same
 * one used by the insert output resolver.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class InsertObjectsInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/insert-objects-input-schema.json";
  }

  public String getCategoryName() {
    return "insert-objects-type-resolver";
  }
}
