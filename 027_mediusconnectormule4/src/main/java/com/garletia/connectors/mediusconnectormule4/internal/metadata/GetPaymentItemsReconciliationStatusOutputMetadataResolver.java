/*
 * Gives the inherited dynamic JSON output resolver the schema path, resolver name and category
 * describing the reconciliation status of payment items.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetPaymentItemsReconciliationStatusOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/get-payment-items-reconciliation-status-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "get-payment-items-reconciliation-status-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    // Returns the extension-wide category constant, so changing it regroups this resolver together
    // with every other resolver shown.
    return API_METADATA_CATEGORY;
  }
}
