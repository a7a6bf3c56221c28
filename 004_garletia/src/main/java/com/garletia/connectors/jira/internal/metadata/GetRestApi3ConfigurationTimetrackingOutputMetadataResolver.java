package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ConfigurationTimetracking, from a JSON schema.
 */
public class GetRestApi3ConfigurationTimetrackingOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
