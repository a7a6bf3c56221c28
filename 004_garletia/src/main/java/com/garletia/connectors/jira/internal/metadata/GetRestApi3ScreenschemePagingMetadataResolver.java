package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3Screenscheme, from a JSON schema.
 */
public class GetRestApi3ScreenschemePagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
