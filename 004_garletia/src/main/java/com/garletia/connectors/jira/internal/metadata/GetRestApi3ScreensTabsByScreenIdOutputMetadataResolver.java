package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ScreensTabsByScreenId, from a JSON schema.
 */
public class GetRestApi3ScreensTabsByScreenIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
