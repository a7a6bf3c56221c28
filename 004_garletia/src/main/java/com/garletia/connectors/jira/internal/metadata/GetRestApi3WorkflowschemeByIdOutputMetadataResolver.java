package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowschemeById, from a JSON schema.
 */
public class GetRestApi3WorkflowschemeByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
