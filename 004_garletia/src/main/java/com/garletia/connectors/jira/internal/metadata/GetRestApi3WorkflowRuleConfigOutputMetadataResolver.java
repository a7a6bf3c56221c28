package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of getRestApi3WorkflowRuleConfig, from a JSON schema.
 */
public class GetRestApi3WorkflowRuleConfigOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
