package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3FilterById, from a JSON schema.
 */
public class UpdateRestApi3FilterByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
