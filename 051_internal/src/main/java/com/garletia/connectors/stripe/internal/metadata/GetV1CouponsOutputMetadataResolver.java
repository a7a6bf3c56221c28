/*
 * Supplies output metadata for the list-coupons operation by reading
 * /schemas/v1-coupons-output-schema.json, under its own category name.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetV1CouponsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/v1-coupons-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "get-v1-coupons-type-resolver";
  }
}
