/*
 * Names the schema file, resolver and category that the inherited dynamic JSON output resolver
 * uses for the payment information message status output.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class GetPaymentInformationMessageStatusOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    // The path is relative to the rest_sdk_generated_schemas folder, so renaming that file means
    // updating this string as well.
    return "/rest_sdk_generated_schemas/get-payment-information-message-status-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "get-payment-information-message-status-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
