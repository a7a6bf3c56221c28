package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3RoleById, from a JSON schema.
 */
public class CreateRestApi3RoleByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
