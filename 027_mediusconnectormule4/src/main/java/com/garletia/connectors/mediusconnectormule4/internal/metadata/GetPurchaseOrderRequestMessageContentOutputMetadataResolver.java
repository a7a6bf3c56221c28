/*
 * The base JSON resolver builds the output type; this class only names the schema resource it
 * reads, the resolver name and the category shared with the other generated resolvers.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

/**
 * The JSON output type of GetPurchaseOrderRequestMessageContent, from its schema on the classpath.
 */
public class GetPurchaseOrderRequestMessageContentOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    // An absolute classpath path, because of its leading slash, under the same folder as the other
    // generated schemas.
    return "/rest_sdk_generated_schemas/get-purchase-order-request-message-content-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "get-purchase-order-request-message-content-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
