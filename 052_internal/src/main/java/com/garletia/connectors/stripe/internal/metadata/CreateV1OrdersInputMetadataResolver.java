/*
 * Gives design-time input metadata for order creation, read from a JSON schema and typed as
 * URL-encoded form data.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class CreateV1OrdersInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/v1-orders-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-orders-type-resolver";
  }

  @Override
  public MetadataFormat getFormat() {
    // Only form-urlencoded is declared, so the order fields are offered as form parameters rather
    // than a JSON body.
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded",
                              new String[] {"application/x-www-form-urlencoded"});
  }
}
