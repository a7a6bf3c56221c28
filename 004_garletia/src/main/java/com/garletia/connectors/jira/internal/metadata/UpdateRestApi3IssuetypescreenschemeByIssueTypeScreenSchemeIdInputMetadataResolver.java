package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssuetypescreenschemeByIssueTypeScreenSchemeId, from a JSON schema.
 */
public class UpdateRestApi3IssuetypescreenschemeByIssueTypeScreenSchemeIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
