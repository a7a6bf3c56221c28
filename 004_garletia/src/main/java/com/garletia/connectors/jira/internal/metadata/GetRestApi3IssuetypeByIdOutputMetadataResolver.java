package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssuetypeById, from a JSON schema.
 */
public class GetRestApi3IssuetypeByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
