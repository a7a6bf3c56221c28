package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssuetypeschemeIssuetypeMoveByIssueTypeSchemeId, from a JSON schema.
 */
public class UpdateRestApi3IssuetypeschemeIssuetypeMoveByIssueTypeSchemeIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
