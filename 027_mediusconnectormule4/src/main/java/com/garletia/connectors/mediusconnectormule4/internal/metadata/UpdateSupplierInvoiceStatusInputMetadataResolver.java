/*
 * Gives the inherited JSON input resolver the supplier invoice status update schema path, its own
 * resolver name and the shared category label, each returned unchanged on every call.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

public class UpdateSupplierInvoiceStatusInputMetadataResolver extends JsonInputDynamicMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/update-supplier-invoice-status-input-schema.json";
  }

  @Override
  public String getResolverName() {
    return "update-supplier-invoice-status-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return "Medius Connector - Mule 4";
  }

}
