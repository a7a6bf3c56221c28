package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Search, from a JSON schema.
 */
public class CreateRestApi3SearchInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
