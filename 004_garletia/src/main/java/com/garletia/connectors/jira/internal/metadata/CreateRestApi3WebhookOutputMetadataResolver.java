package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Webhook, from a JSON schema.
 */
public class CreateRestApi3WebhookOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
