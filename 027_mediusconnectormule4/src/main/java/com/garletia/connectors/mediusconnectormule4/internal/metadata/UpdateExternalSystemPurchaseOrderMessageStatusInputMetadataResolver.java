/*
 * Input resolver for updating an external system purchase order message status, returning a fixed
 * schema path, a resolver name specific to this operation and the category label used by every
 * resolver shown.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

public class UpdateExternalSystemPurchaseOrderMessageStatusInputMetadataResolver extends JsonInputDynamicMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/update-supplier-invoice-status-input-schema.json";
  }

  @Override
  public String getResolverName() {
    return "update-external-system-purchase-order-message-status-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return "Medius Connector - Mule 4";
  }

}
