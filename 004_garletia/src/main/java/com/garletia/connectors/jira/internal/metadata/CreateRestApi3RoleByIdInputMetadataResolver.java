package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3RoleById, from a JSON schema.
 */
public class CreateRestApi3RoleByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
