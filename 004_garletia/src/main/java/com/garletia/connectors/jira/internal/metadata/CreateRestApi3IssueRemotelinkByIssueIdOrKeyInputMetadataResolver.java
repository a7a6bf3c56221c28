package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3IssueRemotelinkByIssueIdOrKey, from a JSON schema.
 */
public class CreateRestApi3IssueRemotelinkByIssueIdOrKeyInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
