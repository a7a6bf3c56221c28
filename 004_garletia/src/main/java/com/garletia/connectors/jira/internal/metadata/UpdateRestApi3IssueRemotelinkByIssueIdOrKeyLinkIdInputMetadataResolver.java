package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssueRemotelinkByIssueIdOrKeyLinkId, from a JSON schema.
 */
public class UpdateRestApi3IssueRemotelinkByIssueIdOrKeyLinkIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
