package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectNotificationschemeByProjectKeyOrId, from a JSON schema.
 */
public class GetRestApi3ProjectNotificationschemeByProjectKeyOrIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
