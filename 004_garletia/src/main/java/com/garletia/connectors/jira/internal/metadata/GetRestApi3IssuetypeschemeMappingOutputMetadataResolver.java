package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssuetypeschemeMapping, from a JSON schema.
 */
public class GetRestApi3IssuetypeschemeMappingOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
