package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3WorklogList, from a JSON schema.
 */
public class CreateRestApi3WorklogListInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
