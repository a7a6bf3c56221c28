/*
 * Describes the update-product-by-id response with the product schema, sharing its category string
 * with the input resolver.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1ProductsByIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/product.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-products-by-id-type-resolver";
  }
}
