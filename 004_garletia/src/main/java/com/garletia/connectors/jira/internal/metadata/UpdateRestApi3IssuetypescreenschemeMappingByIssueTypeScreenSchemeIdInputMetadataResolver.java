package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssuetypescreenschemeMappingByIssueTypeScreenSchemeId, from a JSON schema.
 */
public class UpdateRestApi3IssuetypescreenschemeMappingByIssueTypeScreenSchemeIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
