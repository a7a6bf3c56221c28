package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3WorkflowschemeCreatedraftById, from a JSON schema.
 */
public class CreateRestApi3WorkflowschemeCreatedraftByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
