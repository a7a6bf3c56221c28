package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3IssueBulk, from a JSON schema.
 */
public class CreateRestApi3IssueBulkOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
