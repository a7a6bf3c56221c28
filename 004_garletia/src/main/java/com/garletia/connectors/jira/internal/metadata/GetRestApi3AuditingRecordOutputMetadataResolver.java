package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3AuditingRecord, from a JSON schema.
 */
public class GetRestApi3AuditingRecordOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
