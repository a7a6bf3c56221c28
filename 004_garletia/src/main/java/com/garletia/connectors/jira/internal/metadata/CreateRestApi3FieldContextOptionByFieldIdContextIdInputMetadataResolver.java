package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3FieldContextOptionByFieldIdContextId, from a JSON schema.
 */
public class CreateRestApi3FieldContextOptionByFieldIdContextIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
