package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueEditmetaByIssueIdOrKey, from a JSON schema.
 */
public class GetRestApi3IssueEditmetaByIssueIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
