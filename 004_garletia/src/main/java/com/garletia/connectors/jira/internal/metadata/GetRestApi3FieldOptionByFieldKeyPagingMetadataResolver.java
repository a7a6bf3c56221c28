package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3FieldOptionByFieldKey, from a JSON schema.
 */
public class GetRestApi3FieldOptionByFieldKeyPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
