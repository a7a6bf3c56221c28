/*
 * Gives design-time input metadata for coupon creation, built from a JSON schema file but
 * presented as URL-encoded form fields.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class CreateV1CouponsInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/v1-coupons-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-coupons-type-resolver";
  }

  @Override
  public MetadataFormat getFormat() {
    // Only the form-urlencoded MIME type is listed, so the schema's properties show up as form
    // parameters rather than a JSON body.
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded",
                              new String[] {"application/x-www-form-urlencoded"});
  }
}
