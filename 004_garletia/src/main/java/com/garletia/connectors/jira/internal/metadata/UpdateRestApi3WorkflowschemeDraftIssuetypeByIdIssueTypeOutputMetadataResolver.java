package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3WorkflowschemeDraftIssuetypeByIdIssueType, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeDraftIssuetypeByIdIssueTypeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
