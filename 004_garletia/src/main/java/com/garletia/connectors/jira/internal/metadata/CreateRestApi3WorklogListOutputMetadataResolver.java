package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3WorklogList, from a JSON schema.
 */
public class CreateRestApi3WorklogListOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
