package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3JqlParse, from a JSON schema.
 */
public class CreateRestApi3JqlParseOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
