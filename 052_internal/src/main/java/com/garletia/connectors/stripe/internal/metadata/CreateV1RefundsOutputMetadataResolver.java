/*
 * Gives the refund-creation response type from the refund schema, in the same category as the
 * refund input resolver.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateV1RefundsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/refund.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-refunds-type-resolver";
  }
}
