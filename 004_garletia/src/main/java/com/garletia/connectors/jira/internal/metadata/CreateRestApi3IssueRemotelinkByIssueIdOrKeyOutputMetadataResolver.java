package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3IssueRemotelinkByIssueIdOrKey, from a JSON schema.
 */
public class CreateRestApi3IssueRemotelinkByIssueIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
