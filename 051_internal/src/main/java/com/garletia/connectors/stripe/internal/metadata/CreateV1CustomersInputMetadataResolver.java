/*
 * Supplies input metadata for the create-customers operation. The type is read from a JSON schema,
 * and the body is declared as form-urlencoded.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class CreateV1CustomersInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/v1-customers-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-customers-type-resolver";
  }

  /**
   * Form-urlencoded is the only accepted media type. The category is shared with
   * CreateV1CustomersOutputMetadataResolver, which pairs the two resolvers.
   */
  @Override
  public MetadataFormat getFormat() {
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded",
                              new String[] {"application/x-www-form-urlencoded"});
  }
}
