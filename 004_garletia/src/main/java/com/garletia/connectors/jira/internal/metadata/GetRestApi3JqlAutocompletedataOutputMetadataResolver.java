package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3JqlAutocompletedata, from a JSON schema.
 */
public class GetRestApi3JqlAutocompletedataOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
