package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailuserssettingsdelegateslist operation, from its bundled JSON schema.
 */
public class GmailuserssettingsdelegateslistOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // A separate list schema, unlike get, which reuses the create schema; changes to one don't
    // reach the other.
    return "/schemas/gmailuserssettingsdelegateslist-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsdelegateslist-type-resolver";
  }

}
