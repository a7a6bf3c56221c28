package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3WorkflowschemeDefaultById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeDefaultByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
