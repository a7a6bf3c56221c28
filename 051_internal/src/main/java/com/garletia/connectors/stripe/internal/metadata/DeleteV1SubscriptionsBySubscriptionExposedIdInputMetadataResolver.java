/*
 * Supplies input metadata for the operation that deletes one subscription. The type comes from a
 * JSON schema, and the body is declared as form-urlencoded.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class DeleteV1SubscriptionsBySubscriptionExposedIdInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/delete-v1-subscriptions-by-subscription-exposed-id-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "delete-v1-subscriptions-by-subscription-exposed-id-type-resolver";
  }

  /**
   * Form-urlencoded is the only accepted media type. The category name is shared with the delete
   * output resolver, so the runtime treats both as one operation's metadata.
   */
  @Override
  public MetadataFormat getFormat() {
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded",
                              new String[] {"application/x-www-form-urlencoded"});
  }
}
