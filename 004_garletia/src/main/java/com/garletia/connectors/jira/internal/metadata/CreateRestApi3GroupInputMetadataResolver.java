package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Group, from a JSON schema.
 */
public class CreateRestApi3GroupInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
