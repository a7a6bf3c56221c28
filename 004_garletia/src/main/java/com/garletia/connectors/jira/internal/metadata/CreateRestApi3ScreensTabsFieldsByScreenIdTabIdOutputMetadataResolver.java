package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3ScreensTabsFieldsByScreenIdTabId, from a JSON schema.
 */
public class CreateRestApi3ScreensTabsFieldsByScreenIdTabIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
