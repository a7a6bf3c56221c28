/*
 * Gives the coupon-creation response type from the coupon schema, under the same category as the
 * matching input resolver.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1CouponsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/coupon.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-coupons-type-resolver";
  }
}
