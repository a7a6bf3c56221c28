package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3SettingsColumns, from a JSON schema.
 */
public class GetRestApi3SettingsColumnsOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
