package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3PermissionschemePermissionBySchemeId, from a JSON schema.
 */
public class CreateRestApi3PermissionschemePermissionBySchemeIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
