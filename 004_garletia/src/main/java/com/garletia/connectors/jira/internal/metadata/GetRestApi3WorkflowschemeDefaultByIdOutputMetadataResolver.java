package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowschemeDefaultById, from a JSON schema.
 */
public class GetRestApi3WorkflowschemeDefaultByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
