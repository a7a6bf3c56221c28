package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailuserssettingsfilterslist operation, from its bundled JSON schema.
 */
public class GmailuserssettingsfilterslistOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Has its own list schema, independent of the create schema that the get and create resolvers
    // share.
    return "/schemas/gmailuserssettingsfilterslist-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsfilterslist-type-resolver";
  }

}
