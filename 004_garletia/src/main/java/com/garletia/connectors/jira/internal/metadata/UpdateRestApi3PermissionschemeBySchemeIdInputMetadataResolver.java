package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3PermissionschemeBySchemeId, from a JSON schema.
 */
public class UpdateRestApi3PermissionschemeBySchemeIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
