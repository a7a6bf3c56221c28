/*
 * Supplies the schema path, resolver name and category that the inherited dynamic JSON output
 * resolver uses for the external system purchase order message status output.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetExternalSystemPurchaseOrderMessageStatusOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/get-payment-information-message-status-output-schema.json";
  }

  @Override
  public String getResolverName() {
    // The status counterpart of the message content resolver, differing from its name only in the
    // status part.
    return "get-external-system-purchase-order-message-status-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
