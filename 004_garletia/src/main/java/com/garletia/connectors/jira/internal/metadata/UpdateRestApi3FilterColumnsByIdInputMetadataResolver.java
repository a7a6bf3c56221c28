package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FilterColumnsById, from a JSON schema.
 */
public class UpdateRestApi3FilterColumnsByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
