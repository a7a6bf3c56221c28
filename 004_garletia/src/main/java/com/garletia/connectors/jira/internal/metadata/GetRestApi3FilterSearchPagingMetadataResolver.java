package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3FilterSearch, from a JSON schema.
 */
public class GetRestApi3FilterSearchPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
