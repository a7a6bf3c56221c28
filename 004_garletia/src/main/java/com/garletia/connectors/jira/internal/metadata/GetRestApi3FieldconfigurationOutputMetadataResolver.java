package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Fieldconfiguration, from a JSON schema.
 */
public class GetRestApi3FieldconfigurationOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
