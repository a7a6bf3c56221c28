/*
 * Fills in the three hooks of the inherited JSON input resolver for the send payment batches body:
 * a classpath schema path, a resolver name and a category label, each a fixed string.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic.JsonInputDynamicMetadataResolver;

public class SendPaymentBatchesInputMetadataResolver extends JsonInputDynamicMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/send-payment-batches-input-schema.json";
  }

  @Override
  public String getResolverName() {
    return "send-payment-batches-input-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return "Medius Connector - Mule 4";
  }

}
