package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectStatusesByProjectIdOrKey, from a JSON schema.
 */
public class GetRestApi3ProjectStatusesByProjectIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
