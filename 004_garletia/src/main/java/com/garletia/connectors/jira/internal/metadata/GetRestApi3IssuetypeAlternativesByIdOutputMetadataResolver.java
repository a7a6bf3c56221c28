package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssuetypeAlternativesById, from a JSON schema.
 */
public class GetRestApi3IssuetypeAlternativesByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
