package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectPermissionschemeByProjectKeyOrId, from a JSON schema.
 */
public class GetRestApi3ProjectPermissionschemeByProjectKeyOrIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
