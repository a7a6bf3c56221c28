/*
 * Supplies output metadata for the list-orders operation by reading
 * /schemas/v1-orders-output-schema.json, under its own category name.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetV1OrdersOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/v1-orders-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "get-v1-orders-type-resolver";
  }
}
