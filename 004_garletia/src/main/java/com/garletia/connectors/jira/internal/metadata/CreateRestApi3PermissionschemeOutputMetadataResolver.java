package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Permissionscheme, from a JSON schema.
 */
public class CreateRestApi3PermissionschemeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
