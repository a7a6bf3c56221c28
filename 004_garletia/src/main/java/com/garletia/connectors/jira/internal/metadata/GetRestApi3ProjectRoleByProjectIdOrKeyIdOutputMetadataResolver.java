package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectRoleByProjectIdOrKeyId, from a JSON schema.
 */
public class GetRestApi3ProjectRoleByProjectIdOrKeyIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
