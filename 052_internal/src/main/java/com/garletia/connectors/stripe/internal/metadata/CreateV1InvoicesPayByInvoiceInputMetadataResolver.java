/*
 * Gives design-time input metadata for paying an existing invoice, read from the pay input schema
 * and typed as URL-encoded form data.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class CreateV1InvoicesPayByInvoiceInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/v1-invoices-pay-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-invoices-pay-by-invoice-type-resolver";
  }

  @Override
  public MetadataFormat getFormat() {
    // Listing only form-urlencoded makes the payment fields appear as form parameters, the way the
    // request body is sent.
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded",
                              new String[] {"application/x-www-form-urlencoded"});
  }
}
