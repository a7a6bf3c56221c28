package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssuetypescreenschemeMappingDefaultByIssueTypeScreenSchemeId, from a JSON schema.
 */
public class UpdateRestApi3IssuetypescreenschemeMappingDefaultByIssueTypeScreenSchemeIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
