package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3FilterDefaultShareScope, from a JSON schema.
 */
public class UpdateRestApi3FilterDefaultShareScopeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
