package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of updateRestApi3IssueCommentByIssueIdOrKeyId, from a JSON schema.
 */
public class UpdateRestApi3IssueCommentByIssueIdOrKeyIdInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * This schema is shared with the comment output resolver, so an edit to comment.json changes
   * both the request and the response type.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/comment.json";
  }
}
