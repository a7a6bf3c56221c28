/*
 * Gives the inherited dynamic JSON output resolver the schema file, resolver name and category
 * describing the goods receipt note message content output.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetGoodsReceiptNoteMessageContentOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    // The path is relative to the rest_sdk_generated_schemas folder and must be changed along with
    // the file if that file is renamed.
    return "/rest_sdk_generated_schemas/get-goods-receipt-note-message-content-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "get-goods-receipt-note-message-content-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
