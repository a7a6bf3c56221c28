package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3VersionMoveById, from a JSON schema.
 */
public class CreateRestApi3VersionMoveByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
