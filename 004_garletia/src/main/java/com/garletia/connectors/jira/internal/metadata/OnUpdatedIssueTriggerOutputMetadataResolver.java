package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of onUpdatedIssueTrigger, from a JSON schema.
 */
public class OnUpdatedIssueTriggerOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * This shares issue.json with the new-issue trigger, so both triggers report the same output
   * type.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/issue.json";
  }
}
