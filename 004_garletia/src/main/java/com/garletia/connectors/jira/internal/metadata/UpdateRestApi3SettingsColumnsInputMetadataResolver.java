package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3SettingsColumns, from a JSON schema.
 */
public class UpdateRestApi3SettingsColumnsInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
