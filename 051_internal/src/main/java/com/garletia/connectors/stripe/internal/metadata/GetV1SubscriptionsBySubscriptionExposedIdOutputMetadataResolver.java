/*
 * Supplies output metadata for fetching one subscription from /schemas/subscription.json, the
 * schema the create and delete subscription resolvers also read.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetV1SubscriptionsBySubscriptionExposedIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/subscription.json";
  }

  @Override
  public String getCategoryName() {
    return "get-v1-subscriptions-by-subscription-exposed-id-type-resolver";
  }
}
