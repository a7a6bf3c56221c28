package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3FieldContextByFieldId, from a JSON schema.
 */
public class CreateRestApi3FieldContextByFieldIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
