package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailuserslabelslist operation, from its bundled JSON schema.
 */
public class GmailuserslabelslistOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailuserslabelslist-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    // Schema path and category both follow the lower-cased operation name. Keep them aligned when
    // renaming.
    return "gmailuserslabelslist-type-resolver";
  }

}
