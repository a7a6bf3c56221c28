package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueWatchersByIssueIdOrKey, from a JSON schema.
 */
public class GetRestApi3IssueWatchersByIssueIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
