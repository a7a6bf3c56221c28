/*
 * Describes the external system purchase order message content output by giving the inherited
 * dynamic JSON output resolver its schema file, resolver name and category.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetExternalSystemPurchaseOrderMessageContentOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    // The schema file carries the same operation name as the resolver, so renaming either one
    // means keeping the other consistent by hand.
    return "/rest_sdk_generated_schemas/get-external-system-purchase-order-message-content-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "get-external-system-purchase-order-message-content-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
