package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Webhook, from a JSON schema.
 */
public class GetRestApi3WebhookOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
