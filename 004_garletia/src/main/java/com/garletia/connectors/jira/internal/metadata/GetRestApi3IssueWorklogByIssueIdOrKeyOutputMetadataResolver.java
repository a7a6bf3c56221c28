package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueWorklogByIssueIdOrKey, from a JSON schema.
 */
public class GetRestApi3IssueWorklogByIssueIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
