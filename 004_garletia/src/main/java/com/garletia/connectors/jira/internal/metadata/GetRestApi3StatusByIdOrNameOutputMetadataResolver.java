package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3StatusByIdOrName, from a JSON schema.
 */
public class GetRestApi3StatusByIdOrNameOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
