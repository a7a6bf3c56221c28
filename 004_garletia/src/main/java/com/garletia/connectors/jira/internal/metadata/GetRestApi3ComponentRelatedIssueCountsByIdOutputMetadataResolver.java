package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ComponentRelatedIssueCountsById, from a JSON schema.
 */
public class GetRestApi3ComponentRelatedIssueCountsByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
