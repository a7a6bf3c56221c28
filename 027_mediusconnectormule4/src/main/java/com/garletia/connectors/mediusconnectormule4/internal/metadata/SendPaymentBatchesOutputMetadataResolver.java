/*
 * Output counterpart of the send payment batches input resolver, returning a fixed schema path, a
 * resolver name ending in output-type-resolver and the same category label as the input side.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

public class SendPaymentBatchesOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/send-payment-batches-output-schema.json";
  }

  @Override
  public String getResolverName() {
    return "send-payment-batches-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return "Medius Connector - Mule 4";
  }

}
