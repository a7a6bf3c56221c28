package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssuetypePropertiesByIssueTypeId, from a JSON schema.
 */
public class GetRestApi3IssuetypePropertiesByIssueTypeIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
