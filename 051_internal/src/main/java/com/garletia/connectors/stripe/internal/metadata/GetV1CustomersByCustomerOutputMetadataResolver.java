/*
 * Supplies output metadata for fetching one customer from /schemas/customer.json, the schema both
 * customer create resolvers also use.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetV1CustomersByCustomerOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/customer.json";
  }

  @Override
  public String getCategoryName() {
    return "get-v1-customers-by-customer-type-resolver";
  }
}
