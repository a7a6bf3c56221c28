package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WebhookRefresh, from a JSON schema.
 */
public class UpdateRestApi3WebhookRefreshInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
