/*
 * Supplies output metadata for the create-products operation from /schemas/product.json, under the
 * same category as its input resolver.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1ProductsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/product.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-products-type-resolver";
  }
}
