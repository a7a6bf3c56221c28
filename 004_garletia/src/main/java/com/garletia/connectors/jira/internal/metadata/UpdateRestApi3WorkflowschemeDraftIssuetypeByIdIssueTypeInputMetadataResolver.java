package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WorkflowschemeDraftIssuetypeByIdIssueType, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeDraftIssuetypeByIdIssueTypeInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
