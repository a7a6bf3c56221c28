package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3FieldContextProjectRemoveByFieldIdContextId, from a JSON schema.
 */
public class CreateRestApi3FieldContextProjectRemoveByFieldIdContextIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
