package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Resolution, from a JSON schema.
 */
public class GetRestApi3ResolutionOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
