package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3ScreensTabsFieldsMoveByScreenIdTabIdId, from a JSON schema.
 */
public class CreateRestApi3ScreensTabsFieldsMoveByScreenIdTabIdIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
