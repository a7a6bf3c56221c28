package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3PriorityById, from a JSON schema.
 */
public class GetRestApi3PriorityByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
