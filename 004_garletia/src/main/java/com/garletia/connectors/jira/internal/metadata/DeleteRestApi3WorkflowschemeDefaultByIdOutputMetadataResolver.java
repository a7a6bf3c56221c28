package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of deleteRestApi3WorkflowschemeDefaultById, from a JSON schema.
 */
public class DeleteRestApi3WorkflowschemeDefaultByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
