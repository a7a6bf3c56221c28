package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3UserColumns, from a JSON schema.
 */
public class GetRestApi3UserColumnsOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
