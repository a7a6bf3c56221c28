package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3VersionById, from a JSON schema.
 */
public class GetRestApi3VersionByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
