package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of deleteRestApi3WorkflowschemeDraftDefaultById, from a JSON schema.
 */
public class DeleteRestApi3WorkflowschemeDraftDefaultByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
