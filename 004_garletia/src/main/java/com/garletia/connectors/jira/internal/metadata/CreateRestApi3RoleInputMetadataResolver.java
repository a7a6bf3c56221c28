package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Role, from a JSON schema.
 */
public class CreateRestApi3RoleInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
