package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3PermissionsProject, from a JSON schema.
 */
public class CreateRestApi3PermissionsProjectInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
