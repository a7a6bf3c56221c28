package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of deleteRestApi3Webhook, from a JSON schema.
 */
public class DeleteRestApi3WebhookInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
