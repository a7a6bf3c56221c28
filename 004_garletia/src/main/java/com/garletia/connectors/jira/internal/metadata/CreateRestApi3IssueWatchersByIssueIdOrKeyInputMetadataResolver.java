package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3IssueWatchersByIssueIdOrKey, from a JSON schema.
 */
public class CreateRestApi3IssueWatchersByIssueIdOrKeyInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
