package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Webhook, from a JSON schema.
 */
public class CreateRestApi3WebhookInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
