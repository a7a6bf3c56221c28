package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Priority, from a JSON schema.
 */
public class GetRestApi3PriorityOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
