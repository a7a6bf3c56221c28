package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3PermissionschemeBySchemeId, from a JSON schema.
 */
public class GetRestApi3PermissionschemeBySchemeIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
