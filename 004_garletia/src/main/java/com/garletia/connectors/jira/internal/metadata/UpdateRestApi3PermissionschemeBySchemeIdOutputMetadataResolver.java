package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3PermissionschemeBySchemeId, from a JSON schema.
 */
public class UpdateRestApi3PermissionschemeBySchemeIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
