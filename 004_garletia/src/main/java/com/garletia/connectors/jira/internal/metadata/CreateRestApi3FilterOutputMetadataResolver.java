package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Filter, from a JSON schema.
 */
public class CreateRestApi3FilterOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
