package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3Notificationscheme, from a JSON schema.
 */
public class GetRestApi3NotificationschemePagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
