package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FieldContextOptionMoveByFieldIdContextId, from a JSON schema.
 */
public class UpdateRestApi3FieldContextOptionMoveByFieldIdContextIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
