/*
 * Gives the paged payments output type by pointing the inherited JSON resolver at the
 * single-payment schema.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The output type: the schema schemas/payment.json.
 */
public class GetPaymentsPagingMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/payment.json";
  }
}
