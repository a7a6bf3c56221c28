/*
 * Supplies output metadata for the create-subscriptions operation from /schemas/subscription.json,
 * under the same category as its input resolver.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1SubscriptionsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/subscription.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-subscriptions-type-resolver";
  }
}
