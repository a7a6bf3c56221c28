package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FieldOptionByFieldKeyOptionId, from a JSON schema.
 */
public class GetRestApi3FieldOptionByFieldKeyOptionIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
