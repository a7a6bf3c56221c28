/*
 * Describes the PurchaseOrderRequestConfirmation operation input for DataSense by overriding three
 * hooks of JsonInputDynamicMetadataResolver: the schema resource path, the resolver name and the
 * category.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

/**
 * The JSON input type of PurchaseOrderRequestConfirmation, from its schema on the classpath.
 */
public class PurchaseOrderRequestConfirmationInputMetadataResolver extends JsonInputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/purchase-order-request-confirmation-input-schema.json";
  }

  @Override
  public String getResolverName() {
    return "purchase-order-request-confirmation-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    // This is the same constant the other resolvers in this package return, so these types are
    // grouped together.
    return API_METADATA_CATEGORY;
  }
}
