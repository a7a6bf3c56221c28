package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3FieldOptionSuggestionsSearchByFieldKey, from a JSON schema.
 */
public class GetRestApi3FieldOptionSuggestionsSearchByFieldKeyPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
