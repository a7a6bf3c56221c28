package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3JqlPdcleaner, from a JSON schema.
 */
public class CreateRestApi3JqlPdcleanerInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
