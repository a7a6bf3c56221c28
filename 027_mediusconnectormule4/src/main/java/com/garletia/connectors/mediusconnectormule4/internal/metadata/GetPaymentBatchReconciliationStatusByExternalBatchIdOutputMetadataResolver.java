/*
 * Gives the inherited dynamic JSON output resolver the schema file, resolver name and category for
 * the payment batch reconciliation status that is looked up by external batch id.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetPaymentBatchReconciliationStatusByExternalBatchIdOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/get-payment-batch-reconciliation-status-by-external-batch-id-output-schema.json";
  }

  @Override
  public String getResolverName() {
    // This name and the one for the lookup by payment batch id differ only in the final id part,
    // so each operation keeps its own resolver.
    return "get-payment-batch-reconciliation-status-by-external-batch-id-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
