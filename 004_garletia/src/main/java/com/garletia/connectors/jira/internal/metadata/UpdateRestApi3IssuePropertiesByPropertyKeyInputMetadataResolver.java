package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssuePropertiesByPropertyKey, from a JSON schema.
 */
public class UpdateRestApi3IssuePropertiesByPropertyKeyInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
