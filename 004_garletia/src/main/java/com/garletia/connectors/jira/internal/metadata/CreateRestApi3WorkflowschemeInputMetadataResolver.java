package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Workflowscheme, from a JSON schema.
 */
public class CreateRestApi3WorkflowschemeInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
