package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ScreensTabsFieldsByScreenIdTabId, from a JSON schema.
 */
public class GetRestApi3ScreensTabsFieldsByScreenIdTabIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
