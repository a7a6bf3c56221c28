package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3UserProperties, from a JSON schema.
 */
public class GetRestApi3UserPropertiesOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
