/*
 * Gives the new or updated items trigger's output type from the single-item schema, not the items
 * body schema.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The output type: the schema schemas/item.json.
 */
public class OnNewOrUpdatedItemsTriggerOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/item.json";
  }
}
