package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Field, from a JSON schema.
 */
public class GetRestApi3FieldOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
