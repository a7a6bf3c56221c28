package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of onNewIssueTrigger, from a JSON schema.
 */
public class OnNewIssueTriggerOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Both issue triggers use issue.json, so a schema change affects new and updated events alike.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/issue.json";
  }
}
