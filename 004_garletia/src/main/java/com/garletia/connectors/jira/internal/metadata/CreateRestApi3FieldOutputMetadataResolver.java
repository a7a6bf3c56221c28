package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Field, from a JSON schema.
 */
public class CreateRestApi3FieldOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
