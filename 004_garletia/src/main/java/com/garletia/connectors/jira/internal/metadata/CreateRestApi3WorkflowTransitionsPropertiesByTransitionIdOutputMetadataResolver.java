package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3WorkflowTransitionsPropertiesByTransitionId, from a JSON schema.
 */
public class CreateRestApi3WorkflowTransitionsPropertiesByTransitionIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
