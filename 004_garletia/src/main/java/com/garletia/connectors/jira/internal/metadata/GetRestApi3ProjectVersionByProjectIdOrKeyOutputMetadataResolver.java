package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectVersionByProjectIdOrKey, from a JSON schema.
 */
public class GetRestApi3ProjectVersionByProjectIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
