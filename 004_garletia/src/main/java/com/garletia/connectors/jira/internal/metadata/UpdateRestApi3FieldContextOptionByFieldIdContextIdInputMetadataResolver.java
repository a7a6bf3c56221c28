package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FieldContextOptionByFieldIdContextId, from a JSON schema.
 */
public class UpdateRestApi3FieldContextOptionByFieldIdContextIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
