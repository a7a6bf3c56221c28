package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3FieldContextByFieldId, from a JSON schema.
 */
public class CreateRestApi3FieldContextByFieldIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
