package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectTypeAccessibleByProjectTypeKey, from a JSON schema.
 */
public class GetRestApi3ProjectTypeAccessibleByProjectTypeKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
