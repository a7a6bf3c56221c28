/*
 * Gives the create-invoices output type from the same invoices body schema that the input resolver
 * uses.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The output type: the schema schemas/invoices-body.json.
 */
public class CreateInvoicesOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/invoices-body.json";
  }
}
