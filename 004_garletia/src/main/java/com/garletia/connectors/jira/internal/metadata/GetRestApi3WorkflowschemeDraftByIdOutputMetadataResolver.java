package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowschemeDraftById, from a JSON schema.
 */
public class GetRestApi3WorkflowschemeDraftByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
