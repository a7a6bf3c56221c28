package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3ProjectAvatar2ByProjectIdOrKey, from a JSON schema.
 */
public class CreateRestApi3ProjectAvatar2ByProjectIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
