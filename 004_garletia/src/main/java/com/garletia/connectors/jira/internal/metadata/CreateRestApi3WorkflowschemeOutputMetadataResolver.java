package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of createRestApi3Workflowscheme, from a JSON schema.
 */
public class CreateRestApi3WorkflowschemeOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
