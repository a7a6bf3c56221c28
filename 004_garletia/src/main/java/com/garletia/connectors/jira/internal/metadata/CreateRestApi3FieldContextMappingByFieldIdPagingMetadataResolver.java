package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of createRestApi3FieldContextMappingByFieldId, from a JSON schema.
 */
public class CreateRestApi3FieldContextMappingByFieldIdPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
