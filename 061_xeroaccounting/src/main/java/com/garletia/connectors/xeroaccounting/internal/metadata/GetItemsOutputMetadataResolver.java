/*
 * Gives the items output type from the items body schema, the same schema that item creation uses.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The output type: the schema schemas/items-body.json.
 */
public class GetItemsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/items-body.json";
  }
}
