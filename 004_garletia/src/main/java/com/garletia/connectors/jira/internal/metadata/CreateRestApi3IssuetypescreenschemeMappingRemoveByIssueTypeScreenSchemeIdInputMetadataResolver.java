package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3IssuetypescreenschemeMappingRemoveByIssueTypeScreenSchemeId, from a JSON schema.
 */
public class CreateRestApi3IssuetypescreenschemeMappingRemoveByIssueTypeScreenSchemeIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
