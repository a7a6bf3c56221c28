package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3ProjectRoleByProjectIdOrKeyId, from a JSON schema.
 */
public class CreateRestApi3ProjectRoleByProjectIdOrKeyIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
