package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectPropertiesByProjectIdOrKeyPropertyKey, from a JSON schema.
 */
public class GetRestApi3ProjectPropertiesByProjectIdOrKeyPropertyKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
