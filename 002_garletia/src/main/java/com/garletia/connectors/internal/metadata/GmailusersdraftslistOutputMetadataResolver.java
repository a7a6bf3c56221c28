package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailusersdraftslist operation, from its bundled JSON schema.
 */
public class GmailusersdraftslistOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailusersdraftslist-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    // Schema path and category both come from the lower-cased operation name. Rename them
    // together.
    return "gmailusersdraftslist-type-resolver";
  }

}
