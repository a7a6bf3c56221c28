package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3WorkflowschemeDraftById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeDraftByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
