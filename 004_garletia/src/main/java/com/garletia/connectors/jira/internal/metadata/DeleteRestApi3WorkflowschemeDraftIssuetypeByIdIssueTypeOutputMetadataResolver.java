package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of deleteRestApi3WorkflowschemeDraftIssuetypeByIdIssueType, from a JSON schema.
 */
public class DeleteRestApi3WorkflowschemeDraftIssuetypeByIdIssueTypeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
