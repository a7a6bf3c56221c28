package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of createRestApi3IssuetypeAvatar2ById, from a JSON schema.
 */
public class CreateRestApi3IssuetypeAvatar2ByIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
