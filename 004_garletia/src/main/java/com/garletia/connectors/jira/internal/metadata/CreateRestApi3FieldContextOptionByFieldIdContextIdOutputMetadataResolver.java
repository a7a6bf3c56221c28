package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3FieldContextOptionByFieldIdContextId, from a JSON schema.
 */
public class CreateRestApi3FieldContextOptionByFieldIdContextIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
