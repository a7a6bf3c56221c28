package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Users, from a JSON schema.
 */
public class GetRestApi3UsersOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
