/*
 * Gives the inherited dynamic JSON input resolver the schema file, resolver name and category that
 * describe the currency rate import batch input.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class CurrencyRateImportBatchInputMetadataResolver extends JsonInputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    // This schema file is named after the same operation as the resolver, so renaming that file
    // means editing this path.
    return "/rest_sdk_generated_schemas/currency-rate-import-batch-input-schema.json";
  }

  @Override
  public String getResolverName() {
    return "currency-rate-import-batch-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
