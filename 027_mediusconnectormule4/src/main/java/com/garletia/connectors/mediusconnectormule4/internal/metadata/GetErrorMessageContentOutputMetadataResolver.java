/*
 * Names the schema file, resolver and category that the inherited dynamic JSON output resolver
 * uses for the error message content output.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetErrorMessageContentOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/post-a-supplier-invoice-error-message-input-schema.json";
  }

  @Override
  public String getResolverName() {
    return "get-error-message-content-output-type-resolver";
  }

  /**
   * Returns the extension-wide category constant, so this resolver appears beside every other
   * resolver of the connector.
   */
  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
