package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FilterById, from a JSON schema.
 */
public class UpdateRestApi3FilterByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
