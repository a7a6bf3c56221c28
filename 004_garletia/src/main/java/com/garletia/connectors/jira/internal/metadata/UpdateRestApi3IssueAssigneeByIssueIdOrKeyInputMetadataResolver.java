package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssueAssigneeByIssueIdOrKey, from a JSON schema.
 */
public class UpdateRestApi3IssueAssigneeByIssueIdOrKeyInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
