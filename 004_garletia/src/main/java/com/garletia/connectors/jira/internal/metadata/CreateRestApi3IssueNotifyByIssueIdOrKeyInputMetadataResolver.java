package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3IssueNotifyByIssueIdOrKey, from a JSON schema.
 */
public class CreateRestApi3IssueNotifyByIssueIdOrKeyInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
