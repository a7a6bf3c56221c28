package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3FieldContextOptionByFieldIdContextId, from a JSON schema.
 */
public class UpdateRestApi3FieldContextOptionByFieldIdContextIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
