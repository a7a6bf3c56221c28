package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3VersionMoveById, from a JSON schema.
 */
public class CreateRestApi3VersionMoveByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
