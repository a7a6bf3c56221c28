package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ApplicationProperties, from a JSON schema.
 */
public class GetRestApi3ApplicationPropertiesOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
