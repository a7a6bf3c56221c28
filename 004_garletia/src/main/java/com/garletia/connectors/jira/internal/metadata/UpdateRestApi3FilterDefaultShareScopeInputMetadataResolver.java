package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FilterDefaultShareScope, from a JSON schema.
 */
public class UpdateRestApi3FilterDefaultShareScopeInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
