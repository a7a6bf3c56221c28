package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3WorkflowschemeWorkflowById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeWorkflowByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
