/*
 * Provides the schema path, resolver name and category for the bulk purchase order status update
 * input to the inherited dynamic JSON input resolver.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class BulkUpdatePurchaseOrderStatusesInputMetadataResolver extends JsonInputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/update-supplier-invoice-status-input-schema.json";
  }

  @Override
  public String getResolverName() {
    // The name ends in input-type-resolver, which keeps it apart from output resolvers that share
    // the same operation prefix.
    return "bulk-update-purchase-order-statuses-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
