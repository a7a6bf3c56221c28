package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3ConfigurationTimetrackingOptions, from a JSON schema.
 */
public class UpdateRestApi3ConfigurationTimetrackingOptionsOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
