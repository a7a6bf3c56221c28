package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of deleteRestApi3WorkflowschemeDraftIssuetypeByIdIssueType, from a JSON schema.
 */
public class DeleteRestApi3WorkflowschemeDraftIssuetypeByIdIssueTypeOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
