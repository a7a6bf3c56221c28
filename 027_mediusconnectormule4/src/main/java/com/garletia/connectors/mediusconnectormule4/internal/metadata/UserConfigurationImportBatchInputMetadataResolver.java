/*
 * Input resolver for the user configuration import batch body, returning a fixed classpath schema
 * path, a resolver name specific to this operation and the category label used by the other
 * resolvers.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

public class UserConfigurationImportBatchInputMetadataResolver extends JsonInputDynamicMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/user-configuration-import-batch-input-schema.json";
  }

  @Override
  public String getResolverName() {
    return "user-configuration-import-batch-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return "Medius Connector - Mule 4";
  }

}
