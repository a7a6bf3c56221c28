package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3VersionRelatedIssueCountsById, from a JSON schema.
 */
public class GetRestApi3VersionRelatedIssueCountsByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
