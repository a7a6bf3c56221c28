package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FilterColumnsById, from a JSON schema.
 */
public class GetRestApi3FilterColumnsByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
