package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the GmailuserssettingssendAsupdate operation, from its bundled JSON schema.
 */
public class GmailuserssettingssendAsupdateInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Shares the sendAs create schema with create, get and patch, so editing it changes all of
    // them.
    return "/schemas/gmailuserssettingssendascreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingssendasupdate-type-resolver";
  }

}
