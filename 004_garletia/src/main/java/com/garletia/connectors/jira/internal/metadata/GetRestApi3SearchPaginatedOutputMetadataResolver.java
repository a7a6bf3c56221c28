package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3SearchPaginated, from a JSON schema.
 */
public class GetRestApi3SearchPaginatedOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
