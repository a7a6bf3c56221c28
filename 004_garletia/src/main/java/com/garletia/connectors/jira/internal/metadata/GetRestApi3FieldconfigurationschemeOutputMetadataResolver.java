package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Fieldconfigurationscheme, from a JSON schema.
 */
public class GetRestApi3FieldconfigurationschemeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
