package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3UserBulk, from a JSON schema.
 */
public class GetRestApi3UserBulkPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
