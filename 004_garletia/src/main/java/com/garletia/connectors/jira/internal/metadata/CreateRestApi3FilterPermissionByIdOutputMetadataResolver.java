package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3FilterPermissionById, from a JSON schema.
 */
public class CreateRestApi3FilterPermissionByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
