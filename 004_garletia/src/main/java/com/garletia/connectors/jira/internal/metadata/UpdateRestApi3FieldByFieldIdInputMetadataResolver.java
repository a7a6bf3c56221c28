package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FieldByFieldId, from a JSON schema.
 */
public class UpdateRestApi3FieldByFieldIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
