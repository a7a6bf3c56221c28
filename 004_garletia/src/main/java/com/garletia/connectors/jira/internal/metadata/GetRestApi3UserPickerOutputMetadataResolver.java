package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3UserPicker, from a JSON schema.
 */
public class GetRestApi3UserPickerOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
