package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3FieldSearch, from a JSON schema.
 */
public class GetRestApi3FieldSearchPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
