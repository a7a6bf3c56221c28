package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3IssueWorklogByIssueIdOrKey, from a JSON schema.
 */
public class CreateRestApi3IssueWorklogByIssueIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
