package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3VersionRemoveAndSwapById, from a JSON schema.
 */
public class CreateRestApi3VersionRemoveAndSwapByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
