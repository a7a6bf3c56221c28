package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3FieldContextProjectmappingByFieldId, from a JSON schema.
 */
public class GetRestApi3FieldContextProjectmappingByFieldIdPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
