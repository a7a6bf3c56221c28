package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3IssuetypeschemeProject, from a JSON schema.
 */
public class GetRestApi3IssuetypeschemeProjectPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
