/*
 * Supplies input metadata for the operation that creates data on one customer. The type is read
 * from a JSON schema, while the body is declared as form-urlencoded.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class CreateV1CustomersByCustomerInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/create-v1-customers-by-customer-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-customers-by-customer-type-resolver";
  }

  /**
   * Form-urlencoded is the only accepted media type. The category matches the output resolver's,
   * so the runtime treats both as one operation's metadata.
   */
  @Override
  public MetadataFormat getFormat() {
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded",
                              new String[] {"application/x-www-form-urlencoded"});
  }
}
