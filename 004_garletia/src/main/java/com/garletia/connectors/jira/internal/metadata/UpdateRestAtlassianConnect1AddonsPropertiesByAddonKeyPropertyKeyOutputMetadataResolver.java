package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of updateRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKey, from a JSON schema.
 */
public class UpdateRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKeyOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
