package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Permissionscheme, from a JSON schema.
 */
public class GetRestApi3PermissionschemeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
