package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowschemeDraftWorkflowById, from a JSON schema.
 */
public class GetRestApi3WorkflowschemeDraftWorkflowByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
