package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Role, from a JSON schema.
 */
public class GetRestApi3RoleOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
