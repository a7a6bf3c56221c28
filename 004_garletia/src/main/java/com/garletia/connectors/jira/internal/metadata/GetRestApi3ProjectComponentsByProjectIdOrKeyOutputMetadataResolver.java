package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectComponentsByProjectIdOrKey, from a JSON schema.
 */
public class GetRestApi3ProjectComponentsByProjectIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
