package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FieldContextDefaultValueByFieldId, from a JSON schema.
 */
public class GetRestApi3FieldContextDefaultValueByFieldIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
