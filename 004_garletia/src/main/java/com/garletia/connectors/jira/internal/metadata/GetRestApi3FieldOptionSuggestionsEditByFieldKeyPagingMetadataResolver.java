package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3FieldOptionSuggestionsEditByFieldKey, from a JSON schema.
 */
public class GetRestApi3FieldOptionSuggestionsEditByFieldKeyPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
