package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3JqlParse, from a JSON schema.
 */
public class CreateRestApi3JqlParseInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
