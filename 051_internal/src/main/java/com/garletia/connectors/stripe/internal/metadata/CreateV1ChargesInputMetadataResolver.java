/*
 * Supplies input metadata for the create-charges operation. The payload type is read from the JSON
 * schema /schemas/payload.json but is declared as form-urlencoded.
 */
package com.garletia.connectors.stripe.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class CreateV1ChargesInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/payload.json";
  }

  @Override
  public String getCategoryName() {
    return "create-v1-charges-type-resolver";
  }

  /**
   * Form-urlencoded is the only accepted media type. The category name matches the output
   * resolver's, which pairs the two.
   */
  @Override
  public MetadataFormat getFormat() {
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded",
                              new String[] {"application/x-www-form-urlencoded"});
  }
}
