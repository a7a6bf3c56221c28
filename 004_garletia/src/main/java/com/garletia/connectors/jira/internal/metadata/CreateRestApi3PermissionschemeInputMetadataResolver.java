package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Permissionscheme, from a JSON schema.
 */
public class CreateRestApi3PermissionschemeInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
