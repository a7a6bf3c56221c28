package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Configuration, from a JSON schema.
 */
public class GetRestApi3ConfigurationOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
