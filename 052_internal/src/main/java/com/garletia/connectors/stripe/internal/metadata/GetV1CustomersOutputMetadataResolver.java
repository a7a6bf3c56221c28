/*
 * Gives the output type for listing customers, read from the default.json schema under the
 * get-customers category.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetV1CustomersOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  @Override
  public String getCategoryName() {
    return "get-v1-customers-type-resolver";
  }
}
