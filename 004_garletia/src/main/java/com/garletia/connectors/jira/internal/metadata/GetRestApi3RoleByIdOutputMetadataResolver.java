package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3RoleById, from a JSON schema.
 */
public class GetRestApi3RoleByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
