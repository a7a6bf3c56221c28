package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Label, from a JSON schema.
 */
public class GetRestApi3LabelOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
