/*
 * Output resolver for the tax group import batch operation; its three overrides return a classpath
 * schema path, a resolver name distinct from the input side and the common category label.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

public class TaxGroupImportBatchOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/currency-rate-import-batch-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "tax-group-import-batch-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return "Medius Connector - Mule 4";
  }

}
