package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingssendAscreate operation, from its bundled JSON schema.
 */
public class GmailuserssettingssendAscreateOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailuserssettingssendascreate-input-schema.json";
  }

  /**
   * Same category as the sendAs create input resolver; the two strings have to stay identical
   * together.
   */
  @Override
  public String getCategoryName() {
    return "gmailuserssettingssendascreate-type-resolver";
  }

}
