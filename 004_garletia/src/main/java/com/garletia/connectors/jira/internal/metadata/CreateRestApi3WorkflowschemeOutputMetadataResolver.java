package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Workflowscheme, from a JSON schema.
 */
public class CreateRestApi3WorkflowschemeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
