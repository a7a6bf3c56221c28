package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3User, from a JSON schema.
 */
public class CreateRestApi3UserInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
