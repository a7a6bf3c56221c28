package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3Issuetypescheme, from a JSON schema.
 */
public class GetRestApi3IssuetypeschemePagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
