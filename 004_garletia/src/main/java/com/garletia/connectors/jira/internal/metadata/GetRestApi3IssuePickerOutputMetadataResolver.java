package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssuePicker, from a JSON schema.
 */
public class GetRestApi3IssuePickerOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
