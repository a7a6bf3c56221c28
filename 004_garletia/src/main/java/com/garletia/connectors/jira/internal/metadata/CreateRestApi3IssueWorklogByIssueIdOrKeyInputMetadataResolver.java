package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3IssueWorklogByIssueIdOrKey, from a JSON schema.
 */
public class CreateRestApi3IssueWorklogByIssueIdOrKeyInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
