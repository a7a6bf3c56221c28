package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Component, from a JSON schema.
 */
public class CreateRestApi3ComponentOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
