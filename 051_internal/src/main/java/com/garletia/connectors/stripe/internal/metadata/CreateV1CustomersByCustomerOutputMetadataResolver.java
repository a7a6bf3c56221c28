/*
 * Supplies output metadata for the create-by-customer operation from the shared
 * /schemas/customer.json, under the same category as its input resolver.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1CustomersByCustomerOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/customer.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-customers-by-customer-type-resolver";
  }
}
