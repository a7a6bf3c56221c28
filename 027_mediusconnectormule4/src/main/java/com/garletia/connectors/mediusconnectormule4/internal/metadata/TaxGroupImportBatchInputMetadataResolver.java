/*
 * Supplies the inherited JSON input resolver with the tax group import batch schema path, its own
 * resolver name and the shared category label, each returned as a constant string.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

public class TaxGroupImportBatchInputMetadataResolver extends JsonInputDynamicMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/tax-group-import-batch-input-schema.json";
  }

  @Override
  public String getResolverName() {
    return "tax-group-import-batch-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return "Medius Connector - Mule 4";
  }

}
