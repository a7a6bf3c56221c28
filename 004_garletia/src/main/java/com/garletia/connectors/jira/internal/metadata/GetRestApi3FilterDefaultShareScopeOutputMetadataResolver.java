package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3FilterDefaultShareScope, from a JSON schema.
 */
public class GetRestApi3FilterDefaultShareScopeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
