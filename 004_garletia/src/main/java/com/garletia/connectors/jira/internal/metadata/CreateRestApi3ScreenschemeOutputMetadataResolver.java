package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Screenscheme, from a JSON schema.
 */
public class CreateRestApi3ScreenschemeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
