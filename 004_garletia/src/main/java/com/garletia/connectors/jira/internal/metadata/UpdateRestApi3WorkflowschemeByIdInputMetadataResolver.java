package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WorkflowschemeById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
