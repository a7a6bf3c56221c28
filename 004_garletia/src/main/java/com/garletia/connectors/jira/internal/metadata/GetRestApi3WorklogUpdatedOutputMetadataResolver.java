package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorklogUpdated, from a JSON schema.
 */
public class GetRestApi3WorklogUpdatedOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
