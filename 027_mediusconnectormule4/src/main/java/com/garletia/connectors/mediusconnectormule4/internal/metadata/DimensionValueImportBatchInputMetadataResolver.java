/*
 * Supplies the schema path, resolver name and category that the inherited dynamic JSON input
 * resolver uses for the dimension value import batch input.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class DimensionValueImportBatchInputMetadataResolver extends JsonInputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/dimension-value-import-batch-input-schema.json";
  }

  @Override
  public String getResolverName() {
    return "dimension-value-import-batch-input-type-resolver";
  }

  /**
   * The category comes from the shared constant on the extension class rather than a local
   * literal, keeping all resolvers grouped together.
   */
  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
