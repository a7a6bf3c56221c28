package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3Screens, from a JSON schema.
 */
public class GetRestApi3ScreensPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
