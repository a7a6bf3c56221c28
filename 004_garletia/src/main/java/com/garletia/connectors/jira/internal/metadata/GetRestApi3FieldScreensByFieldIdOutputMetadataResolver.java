package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FieldScreensByFieldId, from a JSON schema.
 */
public class GetRestApi3FieldScreensByFieldIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
