package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectPropertiesByProjectIdOrKey, from a JSON schema.
 */
public class GetRestApi3ProjectPropertiesByProjectIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
