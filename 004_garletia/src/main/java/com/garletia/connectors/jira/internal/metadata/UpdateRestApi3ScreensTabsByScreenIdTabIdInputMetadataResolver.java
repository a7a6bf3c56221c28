package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3ScreensTabsByScreenIdTabId, from a JSON schema.
 */
public class UpdateRestApi3ScreensTabsByScreenIdTabIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
