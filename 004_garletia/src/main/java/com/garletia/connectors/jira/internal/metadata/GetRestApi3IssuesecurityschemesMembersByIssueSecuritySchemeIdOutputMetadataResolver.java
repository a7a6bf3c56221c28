package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssuesecurityschemesMembersByIssueSecuritySchemeId, from a JSON schema.
 */
public class GetRestApi3IssuesecurityschemesMembersByIssueSecuritySchemeIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
