package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowschemeProject, from a JSON schema.
 */
public class GetRestApi3WorkflowschemeProjectOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
