package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3Mypreferences, from a JSON schema.
 */
public class UpdateRestApi3MypreferencesInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
