/*
 * Describes the update-subscription response with the subscription schema, using the exact
 * category string of the matching input resolver so both pair up.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1SubscriptionsBySubscriptionExposedIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/subscription.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-subscriptions-by-subscription-exposed-id-type-resolver";
  }
}
