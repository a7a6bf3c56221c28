package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectvalidateValidProjectName, from a JSON schema.
 */
public class GetRestApi3ProjectvalidateValidProjectNameOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
