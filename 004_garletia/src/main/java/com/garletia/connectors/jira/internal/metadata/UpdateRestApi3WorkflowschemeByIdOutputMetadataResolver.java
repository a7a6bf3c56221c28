package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3WorkflowschemeById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
