package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3FieldContextIssuetypeRemoveByFieldIdContextId, from a JSON schema.
 */
public class CreateRestApi3FieldContextIssuetypeRemoveByFieldIdContextIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
