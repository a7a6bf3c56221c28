package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FieldconfigurationFieldsById, from a JSON schema.
 */
public class GetRestApi3FieldconfigurationFieldsByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
