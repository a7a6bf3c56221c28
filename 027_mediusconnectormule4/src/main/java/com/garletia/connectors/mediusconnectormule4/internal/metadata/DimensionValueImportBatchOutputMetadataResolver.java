/*
 * Describes the dimension value import batch output by giving the inherited dynamic JSON output
 * resolver a schema path, a resolver name and the shared category.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class DimensionValueImportBatchOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/currency-rate-import-batch-output-schema.json";
  }

  @Override
  public String getResolverName() {
    // The name ends in output-type-resolver, which separates it from the input resolver of the
    // same operation.
    return "dimension-value-import-batch-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
