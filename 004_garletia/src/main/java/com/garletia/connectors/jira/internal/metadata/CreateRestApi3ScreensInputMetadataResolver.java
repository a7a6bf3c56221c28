package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Screens, from a JSON schema.
 */
public class CreateRestApi3ScreensInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
