package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueWorklogByIssueIdOrKeyId, from a JSON schema.
 */
public class GetRestApi3IssueWorklogByIssueIdOrKeyIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
