package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdPropertyKey, from a JSON schema.
 */
public class GetRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdPropertyKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
