package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3FieldconfigurationschemeProject, from a JSON schema.
 */
public class GetRestApi3FieldconfigurationschemeProjectPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
