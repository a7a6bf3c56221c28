package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Screenscheme, from a JSON schema.
 */
public class CreateRestApi3ScreenschemeInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
