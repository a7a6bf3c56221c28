package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailuserslabelsupdate operation, from its bundled JSON schema.
 */
public class GmailuserslabelsupdateOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailuserslabelscreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    // Same category as the labelsupdate input resolver, because resolvers of one operation share a
    // category.
    return "gmailuserslabelsupdate-type-resolver";
  }

}
