package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WorkflowschemeWorkflowById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeWorkflowByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
