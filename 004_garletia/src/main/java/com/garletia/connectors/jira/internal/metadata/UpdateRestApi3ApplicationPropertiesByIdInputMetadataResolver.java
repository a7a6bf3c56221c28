package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3ApplicationPropertiesById, from a JSON schema.
 */
public class UpdateRestApi3ApplicationPropertiesByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
