package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WorkflowTransitionsPropertiesByTransitionId, from a JSON schema.
 */
public class UpdateRestApi3WorkflowTransitionsPropertiesByTransitionIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
