package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectTypeAccessible, from a JSON schema.
 */
public class GetRestApi3ProjectTypeAccessibleOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
