package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3IssueWorklogByIssueIdOrKeyId, from a JSON schema.
 */
public class UpdateRestApi3IssueWorklogByIssueIdOrKeyIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
