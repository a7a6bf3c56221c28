package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectVersionsByProjectIdOrKey, from a JSON schema.
 */
public class GetRestApi3ProjectVersionsByProjectIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
