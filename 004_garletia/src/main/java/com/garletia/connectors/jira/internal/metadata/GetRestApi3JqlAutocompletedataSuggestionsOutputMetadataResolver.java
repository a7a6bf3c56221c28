package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3JqlAutocompletedataSuggestions, from a JSON schema.
 */
public class GetRestApi3JqlAutocompletedataSuggestionsOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
