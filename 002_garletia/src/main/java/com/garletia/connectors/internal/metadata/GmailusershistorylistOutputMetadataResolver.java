package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailusershistorylist operation, from its bundled JSON schema.
 */
public class GmailusershistorylistOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailusershistorylist-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    // Schema path and category both follow the lower-cased operation name. Update them together
    // when renaming.
    return "gmailusershistorylist-type-resolver";
  }

}
