package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingssendAslist operation, from its bundled JSON schema.
 */
public class GmailuserssettingssendAslistOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Unlike get, create, patch and update, this sendAs resolver has its own list schema file.
    return "/schemas/gmailuserssettingssendaslist-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingssendaslist-type-resolver";
  }

}
