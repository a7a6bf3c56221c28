package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3GroupsPicker, from a JSON schema.
 */
public class GetRestApi3GroupsPickerOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
