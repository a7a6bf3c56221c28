package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FieldOptionByFieldKeyOptionId, from a JSON schema.
 */
public class UpdateRestApi3FieldOptionByFieldKeyOptionIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
