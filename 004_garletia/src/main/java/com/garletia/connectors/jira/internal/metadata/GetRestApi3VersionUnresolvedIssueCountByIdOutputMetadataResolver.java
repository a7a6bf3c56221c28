package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3VersionUnresolvedIssueCountById, from a JSON schema.
 */
public class GetRestApi3VersionUnresolvedIssueCountByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
