package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ScreensAvailableFieldsByScreenId, from a JSON schema.
 */
public class GetRestApi3ScreensAvailableFieldsByScreenIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
