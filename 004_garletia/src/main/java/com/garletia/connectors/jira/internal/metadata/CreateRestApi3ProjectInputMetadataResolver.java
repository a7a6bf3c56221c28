package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Project, from a JSON schema.
 */
public class CreateRestApi3ProjectInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
