package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3ScreensTabsByScreenId, from a JSON schema.
 */
public class CreateRestApi3ScreensTabsByScreenIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
