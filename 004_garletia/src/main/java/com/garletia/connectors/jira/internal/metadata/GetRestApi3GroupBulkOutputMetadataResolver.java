package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3GroupBulk, from a JSON schema.
 */
public class GetRestApi3GroupBulkOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
