package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of createRestAtlassianConnect1AppModuleDynamic, from a JSON schema.
 */
public class CreateRestAtlassianConnect1AppModuleDynamicInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
