/*
 * Supplies the schema path, resolver name and category that the inherited dynamic JSON input
 * resolver uses for the bulk external system purchase order status update.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class BulkUpdateExternalSystemPurchaseOrderStatusesInputMetadataResolver extends JsonInputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/update-supplier-invoice-status-input-schema.json";
  }

  @Override
  public String getResolverName() {
    // The operation name followed by the input-type-resolver suffix, matching the naming used by
    // the other input resolvers.
    return "bulk-update-external-system-purchase-order-statuses-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
