package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectvalidateValidProjectKey, from a JSON schema.
 */
public class GetRestApi3ProjectvalidateValidProjectKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
