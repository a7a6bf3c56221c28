package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectType, from a JSON schema.
 */
public class GetRestApi3ProjectTypeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
