package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3UserPropertiesByPropertyKey, from a JSON schema.
 */
public class GetRestApi3UserPropertiesByPropertyKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
