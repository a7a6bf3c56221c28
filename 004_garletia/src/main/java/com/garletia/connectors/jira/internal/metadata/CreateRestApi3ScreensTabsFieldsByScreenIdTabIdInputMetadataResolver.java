package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3ScreensTabsFieldsByScreenIdTabId, from a JSON schema.
 */
public class CreateRestApi3ScreensTabsFieldsByScreenIdTabIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
