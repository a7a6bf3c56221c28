package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Filter, from a JSON schema.
 */
public class CreateRestApi3FilterInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
