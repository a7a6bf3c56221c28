package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ResolutionById, from a JSON schema.
 */
public class GetRestApi3ResolutionByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
