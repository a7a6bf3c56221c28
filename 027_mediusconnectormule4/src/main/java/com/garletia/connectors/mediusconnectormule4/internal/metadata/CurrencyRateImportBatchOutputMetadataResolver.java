/*
 * Hands the inherited dynamic JSON output resolver the schema file, resolver name and category for
 * the currency rate import batch output.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class CurrencyRateImportBatchOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/currency-rate-import-batch-output-schema.json";
  }

  @Override
  public String getResolverName() {
    // The name pairs with the input resolver's name, currency-rate-import-batch, and differs from
    // it only by the output suffix.
    return "currency-rate-import-batch-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
