package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueTransitionsByIssueIdOrKey, from a JSON schema.
 */
public class GetRestApi3IssueTransitionsByIssueIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
