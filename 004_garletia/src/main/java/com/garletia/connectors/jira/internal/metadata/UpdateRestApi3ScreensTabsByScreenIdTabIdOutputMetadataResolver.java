package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3ScreensTabsByScreenIdTabId, from a JSON schema.
 */
public class UpdateRestApi3ScreensTabsByScreenIdTabIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
