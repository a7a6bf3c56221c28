/*
 * Gives design-time input metadata for invoice creation, read from a JSON schema and typed as
 * URL-encoded form data.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class CreateV1InvoicesInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/v1-invoices-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-invoices-type-resolver";
  }

  @Override
  public MetadataFormat getFormat() {
    // Only form-urlencoded is listed, so the invoice fields show up as form parameters instead of
    // a JSON body.
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded",
                              new String[] {"application/x-www-form-urlencoded"});
  }
}
