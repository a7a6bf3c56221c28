package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3ApplicationPropertiesById, from a JSON schema.
 */
public class UpdateRestApi3ApplicationPropertiesByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
