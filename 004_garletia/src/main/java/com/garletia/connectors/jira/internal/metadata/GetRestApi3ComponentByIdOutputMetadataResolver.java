package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ComponentById, from a JSON schema.
 */
public class GetRestApi3ComponentByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
