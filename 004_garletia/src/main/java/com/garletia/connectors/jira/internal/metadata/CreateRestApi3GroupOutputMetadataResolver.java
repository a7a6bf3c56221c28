package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Group, from a JSON schema.
 */
public class CreateRestApi3GroupOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
