package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectRoleByProjectIdOrKey, from a JSON schema.
 */
public class GetRestApi3ProjectRoleByProjectIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
