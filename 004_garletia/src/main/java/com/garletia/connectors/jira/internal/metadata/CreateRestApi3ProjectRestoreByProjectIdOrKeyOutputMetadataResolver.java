package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3ProjectRestoreByProjectIdOrKey, from a JSON schema.
 */
public class CreateRestApi3ProjectRestoreByProjectIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
