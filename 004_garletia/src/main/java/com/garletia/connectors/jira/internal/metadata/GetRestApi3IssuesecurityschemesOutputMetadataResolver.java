package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Issuesecurityschemes, from a JSON schema.
 */
public class GetRestApi3IssuesecurityschemesOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
