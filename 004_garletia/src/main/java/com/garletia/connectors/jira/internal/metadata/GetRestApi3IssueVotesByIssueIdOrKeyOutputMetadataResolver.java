package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueVotesByIssueIdOrKey, from a JSON schema.
 */
public class GetRestApi3IssueVotesByIssueIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
