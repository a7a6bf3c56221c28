package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3ProjectRoleByProjectIdOrKeyId, from a JSON schema.
 */
public class CreateRestApi3ProjectRoleByProjectIdOrKeyIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
