/*
 * Gives the inherited dynamic JSON input resolver the schema path, resolver name and category for
 * the bulk status update of external system goods receipt notes.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class BulkUpdateExternalSystemGoodsReceiptNotesStatusesInputMetadataResolver extends JsonInputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    // The file is named relative to the rest_sdk_generated_schemas folder, so renaming or moving
    // that file means changing this string too.
    return "/rest_sdk_generated_schemas/update-supplier-invoice-status-input-schema.json";
  }

  @Override
  public String getResolverName() {
    return "bulk-update-external-system-goods-receipt-notes-statuses-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
