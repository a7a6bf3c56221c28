package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectSecuritylevelByProjectKeyOrId, from a JSON schema.
 */
public class GetRestApi3ProjectSecuritylevelByProjectKeyOrIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
