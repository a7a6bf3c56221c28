/*
 * Describes the SearchExternalSystemPurchaseOrders operation output for DataSense by overriding
 * three hooks of JsonOutputDynamicMetadataResolver: the schema resource path, the resolver name
 * and the category.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

/**
 * The JSON output type of SearchExternalSystemPurchaseOrders, from its schema on the classpath.
 */
public class SearchExternalSystemPurchaseOrdersOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/search-external-system-purchase-orders-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "search-external-system-purchase-orders-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    // This is the same constant the other resolvers in this package return, so all these types are
    // grouped under one category.
    return API_METADATA_CATEGORY;
  }
}
