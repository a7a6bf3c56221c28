package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3IssueBulk, from a JSON schema.
 */
public class CreateRestApi3IssueBulkInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
