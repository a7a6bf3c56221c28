package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectIssuesecuritylevelschemeByProjectKeyOrId, from a JSON schema.
 */
public class GetRestApi3ProjectIssuesecuritylevelschemeByProjectKeyOrIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
