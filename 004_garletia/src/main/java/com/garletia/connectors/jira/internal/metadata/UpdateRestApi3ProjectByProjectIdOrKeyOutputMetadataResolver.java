package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of updateRestApi3ProjectByProjectIdOrKey, from a JSON schema.
 */
public class UpdateRestApi3ProjectByProjectIdOrKeyOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * The base class builds the output type from this schema path, so moving or renaming the file
   * breaks this type.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/project.json";
  }
}
