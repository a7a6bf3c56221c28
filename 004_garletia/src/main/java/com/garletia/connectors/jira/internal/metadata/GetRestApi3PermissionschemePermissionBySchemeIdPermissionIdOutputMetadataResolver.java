package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3PermissionschemePermissionBySchemeIdPermissionId, from a JSON schema.
 */
public class GetRestApi3PermissionschemePermissionBySchemeIdPermissionIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
