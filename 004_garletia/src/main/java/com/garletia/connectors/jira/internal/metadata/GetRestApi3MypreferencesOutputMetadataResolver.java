package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Mypreferences, from a JSON schema.
 */
public class GetRestApi3MypreferencesOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
