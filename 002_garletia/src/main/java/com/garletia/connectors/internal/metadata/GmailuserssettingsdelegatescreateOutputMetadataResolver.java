/*
 * Points the inherited JSON output resolver at a classpath schema resource and a category name,
 * each returned as a fixed string by one override.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailuserssettingsdelegatescreate operation, from its bundled JSON schema.
 */
public class GmailuserssettingsdelegatescreateOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Same resource as the delegates-create input resolver, so editing that one schema file
    // changes both.
    return "/schemas/gmailuserssettingsdelegatescreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsdelegatescreate-type-resolver";
  }

}
