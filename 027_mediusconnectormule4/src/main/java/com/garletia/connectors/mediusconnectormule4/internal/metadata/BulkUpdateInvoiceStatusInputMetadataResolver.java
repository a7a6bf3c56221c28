/*
 * Names the schema, resolver and category that the inherited dynamic JSON input resolver uses for
 * the bulk invoice status update input.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class BulkUpdateInvoiceStatusInputMetadataResolver extends JsonInputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/update-supplier-invoice-status-input-schema.json";
  }

  @Override
  public String getResolverName() {
    return "bulk-update-invoice-status-input-type-resolver";
  }

  /**
   * Returns the extension-wide constant, so every resolver shown is listed under one category and
   * changing the constant moves them all.
   */
  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
