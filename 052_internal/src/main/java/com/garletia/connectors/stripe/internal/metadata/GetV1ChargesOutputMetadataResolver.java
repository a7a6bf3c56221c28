/*
 * Gives the output type for listing charges from the charges output schema, under its own
 * get-charges category.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetV1ChargesOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/v1-charges-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "get-v1-charges-type-resolver";
  }
}
