package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3ScreensTabsByScreenId, from a JSON schema.
 */
public class CreateRestApi3ScreensTabsByScreenIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
