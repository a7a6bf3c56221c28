package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WorkflowschemeDraftDefaultById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeDraftDefaultByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
