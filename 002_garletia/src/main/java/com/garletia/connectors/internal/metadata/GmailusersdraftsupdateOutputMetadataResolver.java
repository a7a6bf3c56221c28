package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailusersdraftsupdate operation, from its bundled JSON schema.
 */
public class GmailusersdraftsupdateOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/createdraft-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    // Same category as the draftsupdate input resolver, because resolvers of one operation share a
    // category.
    return "gmailusersdraftsupdate-type-resolver";
  }

}
