package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ApplicationPropertiesAdvancedSettings, from a JSON schema.
 */
public class GetRestApi3ApplicationPropertiesAdvancedSettingsOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
