package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorklogDeleted, from a JSON schema.
 */
public class GetRestApi3WorklogDeletedOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
