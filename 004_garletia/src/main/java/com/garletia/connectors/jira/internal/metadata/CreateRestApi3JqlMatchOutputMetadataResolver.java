package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3JqlMatch, from a JSON schema.
 */
public class CreateRestApi3JqlMatchOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
