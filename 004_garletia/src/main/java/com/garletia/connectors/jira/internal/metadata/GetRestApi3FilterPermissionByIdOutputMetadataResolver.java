package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FilterPermissionById, from a JSON schema.
 */
public class GetRestApi3FilterPermissionByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
