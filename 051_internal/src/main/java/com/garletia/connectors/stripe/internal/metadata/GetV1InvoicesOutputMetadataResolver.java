/*
 * Supplies output metadata for the list-invoices operation by reading
 * /schemas/v1-invoices-output-schema.json, under its own category name.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetV1InvoicesOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/v1-invoices-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "get-v1-invoices-type-resolver";
  }
}
