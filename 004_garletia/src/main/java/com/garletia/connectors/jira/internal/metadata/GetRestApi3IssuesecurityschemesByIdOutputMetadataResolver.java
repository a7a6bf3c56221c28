package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssuesecurityschemesById, from a JSON schema.
 */
public class GetRestApi3IssuesecurityschemesByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
