/*
 * Describes the authorization group import batch input for the inherited dynamic JSON input
 * resolver by supplying a schema file path, a resolver name and the metadata category.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class AuthorizationGroupImportBatchInputMetadataResolver extends JsonInputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/authorization-group-import-batch-input-schema.json";
  }

  @Override
  public String getResolverName() {
    // The name is the operation name plus the input-type-resolver suffix, the pattern every input
    // resolver here follows.
    return "authorization-group-import-batch-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
