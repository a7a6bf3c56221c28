package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3WorkflowTransitionsPropertiesByTransitionId, from a JSON schema.
 */
public class CreateRestApi3WorkflowTransitionsPropertiesByTransitionIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
