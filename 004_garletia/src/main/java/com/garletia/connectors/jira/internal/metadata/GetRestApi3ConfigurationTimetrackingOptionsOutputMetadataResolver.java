package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ConfigurationTimetrackingOptions, from a JSON schema.
 */
public class GetRestApi3ConfigurationTimetrackingOptionsOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
