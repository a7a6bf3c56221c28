package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3FilterPermissionById, from a JSON schema.
 */
public class CreateRestApi3FilterPermissionByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
