package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Permissions, from a JSON schema.
 */
public class GetRestApi3PermissionsOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
