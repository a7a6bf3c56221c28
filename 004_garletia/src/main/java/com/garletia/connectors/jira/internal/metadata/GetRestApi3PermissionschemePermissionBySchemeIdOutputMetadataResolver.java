package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3PermissionschemePermissionBySchemeId, from a JSON schema.
 */
public class GetRestApi3PermissionschemePermissionBySchemeIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
