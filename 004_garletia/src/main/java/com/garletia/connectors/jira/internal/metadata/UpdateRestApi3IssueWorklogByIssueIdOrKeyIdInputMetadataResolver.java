package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssueWorklogByIssueIdOrKeyId, from a JSON schema.
 */
public class UpdateRestApi3IssueWorklogByIssueIdOrKeyIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
