package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectRoledetailsByProjectIdOrKey, from a JSON schema.
 */
public class GetRestApi3ProjectRoledetailsByProjectIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
