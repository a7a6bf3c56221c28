package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssuePropertiesByIssueIdOrKey, from a JSON schema.
 */
public class GetRestApi3IssuePropertiesByIssueIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
