/*
 * Names the schema, resolver and category that the inherited dynamic JSON output resolver uses for
 * the goods receipt note message status output.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetGoodsReceiptNoteMessageStatusOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/get-payment-information-message-status-output-schema.json";
  }

  @Override
  public String getResolverName() {
    // The name follows the operation name plus output-type-resolver pattern, pairing it with the
    // goods receipt note content resolver.
    return "get-goods-receipt-note-message-status-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
