package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3FieldOptionByFieldKeyOptionId, from a JSON schema.
 */
public class UpdateRestApi3FieldOptionByFieldKeyOptionIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
