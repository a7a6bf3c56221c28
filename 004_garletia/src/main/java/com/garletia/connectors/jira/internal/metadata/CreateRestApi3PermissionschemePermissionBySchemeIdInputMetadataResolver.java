package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3PermissionschemePermissionBySchemeId, from a JSON schema.
 */
public class CreateRestApi3PermissionschemePermissionBySchemeIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
