package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowschemeWorkflowById, from a JSON schema.
 */
public class GetRestApi3WorkflowschemeWorkflowByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
