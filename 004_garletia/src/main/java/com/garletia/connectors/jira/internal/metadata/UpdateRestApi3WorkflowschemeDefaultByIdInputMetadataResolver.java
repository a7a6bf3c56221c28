package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WorkflowschemeDefaultById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeDefaultByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
