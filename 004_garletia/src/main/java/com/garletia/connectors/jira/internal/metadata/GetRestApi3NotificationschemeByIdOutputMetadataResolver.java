package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3NotificationschemeById, from a JSON schema.
 */
public class GetRestApi3NotificationschemeByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
