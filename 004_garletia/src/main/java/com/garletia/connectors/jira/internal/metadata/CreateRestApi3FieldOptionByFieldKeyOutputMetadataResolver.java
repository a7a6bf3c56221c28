package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3FieldOptionByFieldKey, from a JSON schema.
 */
public class CreateRestApi3FieldOptionByFieldKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
