package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Status, from a JSON schema.
 */
public class GetRestApi3StatusOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
