package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WorkflowschemeProject, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeProjectInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
