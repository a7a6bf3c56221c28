package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowschemeDraftDefaultById, from a JSON schema.
 */
public class GetRestApi3WorkflowschemeDraftDefaultByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
