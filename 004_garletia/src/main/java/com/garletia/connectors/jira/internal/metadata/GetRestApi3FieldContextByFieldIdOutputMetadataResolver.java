package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FieldContextByFieldId, from a JSON schema.
 */
public class GetRestApi3FieldContextByFieldIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
