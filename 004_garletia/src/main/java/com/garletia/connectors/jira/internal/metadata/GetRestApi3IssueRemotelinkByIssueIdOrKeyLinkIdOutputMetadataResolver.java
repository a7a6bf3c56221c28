package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueRemotelinkByIssueIdOrKeyLinkId, from a JSON schema.
 */
public class GetRestApi3IssueRemotelinkByIssueIdOrKeyLinkIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
