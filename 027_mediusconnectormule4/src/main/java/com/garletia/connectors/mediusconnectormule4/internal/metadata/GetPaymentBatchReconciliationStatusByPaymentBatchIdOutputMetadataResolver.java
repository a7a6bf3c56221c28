/*
 * Describes the payment batch reconciliation status output, looked up by payment batch id, by
 * giving the inherited dynamic JSON output resolver a schema path, a resolver name and the shared
 * category.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetPaymentBatchReconciliationStatusByPaymentBatchIdOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    // This schema file is named after the lookup by payment batch id, separate from the file used
    // for the lookup by external batch id.
    return "/rest_sdk_generated_schemas/get-payment-batch-reconciliation-status-by-payment-batch-id-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "get-payment-batch-reconciliation-status-by-payment-batch-id-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
