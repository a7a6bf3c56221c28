package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FieldContextOptionByFieldIdContextId, from a JSON schema.
 */
public class GetRestApi3FieldContextOptionByFieldIdContextIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
