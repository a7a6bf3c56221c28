package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the Gmailuserslabelspatch operation, from its bundled JSON schema.
 */
public class GmailuserslabelspatchInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Shares the labelscreate input schema with the create, get and update resolvers, so edits
    // spread.
    return "/schemas/gmailuserslabelscreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserslabelspatch-type-resolver";
  }

}
