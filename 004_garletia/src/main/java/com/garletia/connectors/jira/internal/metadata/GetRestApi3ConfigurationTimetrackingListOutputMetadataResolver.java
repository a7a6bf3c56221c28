package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ConfigurationTimetrackingList, from a JSON schema.
 */
public class GetRestApi3ConfigurationTimetrackingListOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
