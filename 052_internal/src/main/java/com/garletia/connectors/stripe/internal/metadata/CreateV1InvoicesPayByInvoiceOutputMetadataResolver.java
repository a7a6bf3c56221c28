/*
 * Describes the pay-invoice response with the same invoice schema that invoice creation uses,
 * under the pay operation's own category.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1InvoicesPayByInvoiceOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/invoice.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-invoices-pay-by-invoice-type-resolver";
  }
}
