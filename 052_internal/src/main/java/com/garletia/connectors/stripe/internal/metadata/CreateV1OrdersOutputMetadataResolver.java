/*
 * Gives the order-creation response type from the order schema, under the same category as the
 * order input resolver.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1OrdersOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/order.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-orders-type-resolver";
  }
}
