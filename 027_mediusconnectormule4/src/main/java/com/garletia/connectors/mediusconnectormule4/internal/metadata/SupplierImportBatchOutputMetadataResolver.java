/*
 * Output resolver for the supplier import batch operation, returning a fixed classpath schema
 * path, a resolver name unique to this operation's output and the category label shared by all
 * resolvers here.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

public class SupplierImportBatchOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/currency-rate-import-batch-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "supplier-import-batch-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return "Medius Connector - Mule 4";
  }

}
