package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Version, from a JSON schema.
 */
public class CreateRestApi3VersionInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
