package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3FieldOptionByFieldKey, from a JSON schema.
 */
public class CreateRestApi3FieldOptionByFieldKeyInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
