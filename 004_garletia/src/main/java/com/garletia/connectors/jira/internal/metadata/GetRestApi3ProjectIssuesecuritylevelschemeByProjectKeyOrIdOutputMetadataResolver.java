package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of getRestApi3ProjectIssuesecuritylevelschemeByProjectKeyOrId, from a JSON schema.
 */
public class GetRestApi3ProjectIssuesecuritylevelschemeByProjectKeyOrIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/object.json";
  }
}
