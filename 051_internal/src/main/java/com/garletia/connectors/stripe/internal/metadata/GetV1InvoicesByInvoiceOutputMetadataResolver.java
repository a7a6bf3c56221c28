/*
 * Supplies output metadata for fetching one invoice by reading /schemas/invoice.json, under the
 * get-v1-invoices-by-invoice category name.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetV1InvoicesByInvoiceOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/invoice.json";
  }

  @Override
  public String getCategoryName() {
    return "get-v1-invoices-by-invoice-type-resolver";
  }
}
