package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3IssueChangelogByIssueIdOrKey, from a JSON schema.
 */
public class GetRestApi3IssueChangelogByIssueIdOrKeyPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
