/*
 * Supplies output metadata for the list-charges operation from /schemas/default.json, under the
 * get-v1-charges category.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetV1ChargesOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  @Override
  public String getCategoryName() {
    return "get-v1-charges-type-resolver";
  }
}
