package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FieldContextProjectByFieldIdContextId, from a JSON schema.
 */
public class UpdateRestApi3FieldContextProjectByFieldIdContextIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
