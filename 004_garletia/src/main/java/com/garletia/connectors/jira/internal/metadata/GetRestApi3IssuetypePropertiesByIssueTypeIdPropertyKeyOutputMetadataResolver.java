package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssuetypePropertiesByIssueTypeIdPropertyKey, from a JSON schema.
 */
public class GetRestApi3IssuetypePropertiesByIssueTypeIdPropertyKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
