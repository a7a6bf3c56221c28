package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3PermissionsProject, from a JSON schema.
 */
public class CreateRestApi3PermissionsProjectOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
