package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ServerInfo, from a JSON schema.
 */
public class GetRestApi3ServerInfoOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
