package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueRemotelinkByIssueIdOrKey, from a JSON schema.
 */
public class GetRestApi3IssueRemotelinkByIssueIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
