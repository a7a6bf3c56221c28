/*
 * Gives the create-invoices input type by pointing the inherited JSON resolver at the invoices
 * body schema.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The input type: the schema schemas/invoices-body.json.
 */
public class CreateInvoicesInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/invoices-body.json";
  }
}
