package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of createRestApi3IssueAttachmentsByIssueIdOrKey, from a JSON schema.
 */
public class CreateRestApi3IssueAttachmentsByIssueIdOrKeyOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Unlike the Object-based siblings, this output names its own schema file below.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/citizen/citizen-attachments-bean.json";
  }
}
