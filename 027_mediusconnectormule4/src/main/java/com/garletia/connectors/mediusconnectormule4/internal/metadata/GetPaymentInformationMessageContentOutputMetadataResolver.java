/*
 * Supplies the schema path, resolver name and category that the inherited dynamic JSON output
 * resolver uses for the payment information message content output.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetPaymentInformationMessageContentOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/post-payment-information-message-input-schema.json";
  }

  @Override
  public String getResolverName() {
    // The name is the operation name plus the output-type-resolver suffix, pairing it with the
    // payment information message status resolver.
    return "get-payment-information-message-content-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
