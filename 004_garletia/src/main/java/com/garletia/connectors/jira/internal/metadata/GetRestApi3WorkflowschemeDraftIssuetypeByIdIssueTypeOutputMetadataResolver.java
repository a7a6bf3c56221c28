package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowschemeDraftIssuetypeByIdIssueType, from a JSON schema.
 */
public class GetRestApi3WorkflowschemeDraftIssuetypeByIdIssueTypeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
