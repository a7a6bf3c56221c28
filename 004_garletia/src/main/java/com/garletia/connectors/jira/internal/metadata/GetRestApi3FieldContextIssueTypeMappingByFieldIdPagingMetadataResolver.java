package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3FieldContextIssueTypeMappingByFieldId, from a JSON schema.
 */
public class GetRestApi3FieldContextIssueTypeMappingByFieldIdPagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
