package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3GroupUser, from a JSON schema.
 */
public class CreateRestApi3GroupUserOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
