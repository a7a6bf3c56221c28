/*
 * Gives design-time input metadata for updating a subscription by its exposed id, read from a JSON
 * schema and typed as URL-encoded form data.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class CreateV1SubscriptionsBySubscriptionExposedIdInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/create-v1-subscriptions-by-subscription-exposed-id-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-subscriptions-by-subscription-exposed-id-type-resolver";
  }

  @Override
  public MetadataFormat getFormat() {
    // Only form-urlencoded is listed, so the subscription update fields are offered as form
    // parameters.
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded",
                              new String[] {"application/x-www-form-urlencoded"});
  }
}
