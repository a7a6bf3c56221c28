package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FilterPermissionByIdPermissionId, from a JSON schema.
 */
public class GetRestApi3FilterPermissionByIdPermissionIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
