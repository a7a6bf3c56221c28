package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3WorkflowTransitionsPropertiesByTransitionId, from a JSON schema.
 */
public class UpdateRestApi3WorkflowTransitionsPropertiesByTransitionIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
