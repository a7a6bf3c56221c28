/*
 * Supplies output metadata for the delete-subscription operation from /schemas/subscription.json,
 * the same schema the create and get subscription resolvers use, under its input resolver's
 * category.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class DeleteV1SubscriptionsBySubscriptionExposedIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/subscription.json";
  }

  @Override
  public String getCategoryName() {
    return "delete-v1-subscriptions-by-subscription-exposed-id-type-resolver";
  }
}
