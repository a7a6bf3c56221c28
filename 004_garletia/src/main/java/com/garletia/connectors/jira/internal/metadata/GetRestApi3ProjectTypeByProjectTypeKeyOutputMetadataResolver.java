package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectTypeByProjectTypeKey, from a JSON schema.
 */
public class GetRestApi3ProjectTypeByProjectTypeKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
