/*
 * Gives the invoice-creation response type from the invoice schema, in the same category as its
 * input resolver.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1InvoicesOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/invoice.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-invoices-type-resolver";
  }
}
