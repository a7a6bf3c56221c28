/*
 * Provides the inherited dynamic JSON output resolver with the schema path, resolver name and
 * category for the error message status output.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetErrorMessageStatusOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/get-payment-information-message-status-output-schema.json";
  }

  @Override
  public String getResolverName() {
    // The name follows the operation name and output-type-resolver pattern, pairing it with the
    // error message content resolver.
    return "get-error-message-status-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
