package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssuetypeschemeIssuetypeByIssueTypeSchemeId, from a JSON schema.
 */
public class UpdateRestApi3IssuetypeschemeIssuetypeByIssueTypeSchemeIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
