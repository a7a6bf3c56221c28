package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogId, from a JSON schema.
 */
public class GetRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
