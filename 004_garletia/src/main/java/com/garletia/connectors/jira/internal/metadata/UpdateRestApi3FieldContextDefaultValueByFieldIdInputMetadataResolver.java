package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FieldContextDefaultValueByFieldId, from a JSON schema.
 */
public class UpdateRestApi3FieldContextDefaultValueByFieldIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
