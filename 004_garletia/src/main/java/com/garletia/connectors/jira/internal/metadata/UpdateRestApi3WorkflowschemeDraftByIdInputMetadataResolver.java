package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WorkflowschemeDraftById, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeDraftByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
