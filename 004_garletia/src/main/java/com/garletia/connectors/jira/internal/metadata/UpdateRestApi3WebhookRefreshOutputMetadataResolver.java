package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3WebhookRefresh, from a JSON schema.
 */
public class UpdateRestApi3WebhookRefreshOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
