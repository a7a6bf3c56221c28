package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of deleteRestApi3IssuePropertiesByPropertyKey, from a JSON schema.
 */
public class DeleteRestApi3IssuePropertiesByPropertyKeyInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
