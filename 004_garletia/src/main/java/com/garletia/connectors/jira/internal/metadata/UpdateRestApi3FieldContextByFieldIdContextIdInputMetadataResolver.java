package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FieldContextByFieldIdContextId, from a JSON schema.
 */
public class UpdateRestApi3FieldContextByFieldIdContextIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
