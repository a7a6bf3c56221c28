/*
 * Gives the create-items input type by pointing the inherited JSON resolver at the items body
 * schema.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The input type: the schema schemas/items-body.json.
 */
public class CreateItemsInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/items-body.json";
  }
}
