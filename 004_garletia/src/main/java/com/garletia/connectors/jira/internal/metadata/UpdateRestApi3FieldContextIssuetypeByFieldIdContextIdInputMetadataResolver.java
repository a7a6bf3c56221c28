package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FieldContextIssuetypeByFieldIdContextId, from a JSON schema.
 */
public class UpdateRestApi3FieldContextIssuetypeByFieldIdContextIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
