package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FilterById, from a JSON schema.
 */
public class GetRestApi3FilterByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
