package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3JqlPdcleaner, from a JSON schema.
 */
public class CreateRestApi3JqlPdcleanerOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
