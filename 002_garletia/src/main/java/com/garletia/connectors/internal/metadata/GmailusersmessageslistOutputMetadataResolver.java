package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailusersmessageslist operation, from its bundled JSON schema.
 */
public class GmailusersmessageslistOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Schema path and category both follow the lower-cased operation name. Rename them together.
    return "/schemas/gmailusersmessageslist-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersmessageslist-type-resolver";
  }

}
