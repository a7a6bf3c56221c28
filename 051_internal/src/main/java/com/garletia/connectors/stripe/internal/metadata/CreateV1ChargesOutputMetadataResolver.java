/*
 * Supplies output metadata for the create-charges operation from /schemas/charge.json, under the
 * same category as its input resolver.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1ChargesOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/charge.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-charges-type-resolver";
  }
}
