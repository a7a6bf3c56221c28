package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3WorkflowschemeDraftWorkflowById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeDraftWorkflowByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
