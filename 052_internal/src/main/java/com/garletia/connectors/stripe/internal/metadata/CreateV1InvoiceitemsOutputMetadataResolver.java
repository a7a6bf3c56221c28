/*
 * Gives the invoice-item creation response type from the invoiceitem schema, sharing its category
 * string with the input resolver.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1InvoiceitemsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/invoiceitem.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-invoiceitems-type-resolver";
  }
}
