package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailuserssettingsdelegatesget operation, from its bundled JSON schema.
 */
public class GmailuserssettingsdelegatesgetOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Reads the delegates create schema, so changes made there for create also reshape this
    // output.
    return "/schemas/gmailuserssettingsdelegatescreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsdelegatesget-type-resolver";
  }

}
