package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WebhookFailed, from a JSON schema.
 */
public class GetRestApi3WebhookFailedOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
