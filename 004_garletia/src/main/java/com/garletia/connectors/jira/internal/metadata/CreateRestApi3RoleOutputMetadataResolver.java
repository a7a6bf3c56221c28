package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Role, from a JSON schema.
 */
public class CreateRestApi3RoleOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
