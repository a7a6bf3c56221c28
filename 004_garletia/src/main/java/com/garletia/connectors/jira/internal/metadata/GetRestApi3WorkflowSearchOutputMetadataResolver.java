package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowSearch, from a JSON schema.
 */
public class GetRestApi3WorkflowSearchOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
