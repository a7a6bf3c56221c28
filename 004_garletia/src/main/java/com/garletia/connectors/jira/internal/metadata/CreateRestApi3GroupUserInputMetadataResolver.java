package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3GroupUser, from a JSON schema.
 */
public class CreateRestApi3GroupUserInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
