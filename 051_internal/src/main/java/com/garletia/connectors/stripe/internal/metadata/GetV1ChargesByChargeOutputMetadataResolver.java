/*
 * Supplies output metadata for fetching one charge from /schemas/charge.json, the schema the
 * create-charges output resolver also reads.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetV1ChargesByChargeOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/charge.json";
  }

  @Override
  public String getCategoryName() {
    return "get-v1-charges-by-charge-type-resolver";
  }
}
