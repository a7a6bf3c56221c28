package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3WorkflowschemeDraftDefaultById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeDraftDefaultByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
