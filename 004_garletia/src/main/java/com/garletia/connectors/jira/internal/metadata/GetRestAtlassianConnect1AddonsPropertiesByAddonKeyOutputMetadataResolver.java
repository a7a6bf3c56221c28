package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of getRestAtlassianConnect1AddonsPropertiesByAddonKey, from a JSON schema.
 */
public class GetRestAtlassianConnect1AddonsPropertiesByAddonKeyOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
