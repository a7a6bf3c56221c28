/*
 * Describes the PurchaseOrderCancellationConfirmation operation output for DataSense by overriding
 * three hooks of JsonOutputDynamicMetadataResolver: the schema resource path, the resolver name
 * and the category.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

/**
 * The JSON output type of PurchaseOrderCancellationConfirmation, from its schema on the classpath.
 */
public class PurchaseOrderCancellationConfirmationOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    // Must match the generated schema file exactly, including the leading slash; its stem
    // reappears in the resolver name below.
    return "/rest_sdk_generated_schemas/purchase-order-cancellation-confirmation-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "purchase-order-cancellation-confirmation-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
