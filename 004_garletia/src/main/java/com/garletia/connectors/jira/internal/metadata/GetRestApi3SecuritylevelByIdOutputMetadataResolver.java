package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3SecuritylevelById, from a JSON schema.
 */
public class GetRestApi3SecuritylevelByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
