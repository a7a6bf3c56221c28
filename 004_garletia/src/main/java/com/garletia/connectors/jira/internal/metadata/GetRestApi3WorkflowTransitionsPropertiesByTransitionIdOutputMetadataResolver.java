package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowTransitionsPropertiesByTransitionId, from a JSON schema.
 */
public class GetRestApi3WorkflowTransitionsPropertiesByTransitionIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
