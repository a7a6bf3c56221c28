package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3IssuetypescreenschemeProject, from a JSON schema.
 */
public class GetRestApi3IssuetypescreenschemeProjectPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
