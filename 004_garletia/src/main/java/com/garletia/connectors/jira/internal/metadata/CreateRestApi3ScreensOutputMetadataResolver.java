package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Screens, from a JSON schema.
 */
public class CreateRestApi3ScreensOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
