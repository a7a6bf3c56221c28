package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the Gmailuserslabelscreate operation, from its bundled JSON schema.
 */
public class GmailuserslabelscreateInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Labels get, patch and update resolvers, input and output alike, also read this schema.
    return "/schemas/gmailuserslabelscreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserslabelscreate-type-resolver";
  }

}
