package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3IssueAttachmentsByIssueIdOrKey, from a JSON schema.
 */
public class CreateRestApi3IssueAttachmentsByIssueIdOrKeyInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
