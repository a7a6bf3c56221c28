package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3MypreferencesLocale, from a JSON schema.
 */
public class GetRestApi3MypreferencesLocaleOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
