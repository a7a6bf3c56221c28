package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueCreatemeta, from a JSON schema.
 */
public class GetRestApi3IssueCreatemetaOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
