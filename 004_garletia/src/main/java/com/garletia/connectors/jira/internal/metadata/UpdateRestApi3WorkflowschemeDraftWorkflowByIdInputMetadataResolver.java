package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WorkflowschemeDraftWorkflowById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeDraftWorkflowByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
