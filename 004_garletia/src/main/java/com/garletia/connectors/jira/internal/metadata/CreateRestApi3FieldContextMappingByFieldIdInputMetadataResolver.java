package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3FieldContextMappingByFieldId, from a JSON schema.
 */
public class CreateRestApi3FieldContextMappingByFieldIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
