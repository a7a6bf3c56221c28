package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of updateRestApi3ApplicationPropertiesById, from a JSON schema.
 */
public class UpdateRestApi3ApplicationPropertiesByIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
