package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssuetypeschemeByIssueTypeSchemeId, from a JSON schema.
 */
public class UpdateRestApi3IssuetypeschemeByIssueTypeSchemeIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
