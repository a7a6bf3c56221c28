package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Version, from a JSON schema.
 */
public class CreateRestApi3VersionOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
