package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FilterMy, from a JSON schema.
 */
public class GetRestApi3FilterMyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
