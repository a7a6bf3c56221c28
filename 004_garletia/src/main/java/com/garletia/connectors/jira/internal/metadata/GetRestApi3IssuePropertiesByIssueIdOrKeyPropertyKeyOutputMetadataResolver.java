package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssuePropertiesByIssueIdOrKeyPropertyKey, from a JSON schema.
 */
public class GetRestApi3IssuePropertiesByIssueIdOrKeyPropertyKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
