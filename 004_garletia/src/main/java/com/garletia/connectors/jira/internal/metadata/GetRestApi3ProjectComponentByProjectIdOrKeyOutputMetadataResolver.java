package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectComponentByProjectIdOrKey, from a JSON schema.
 */
public class GetRestApi3ProjectComponentByProjectIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
