package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3AvatarSystemByType, from a JSON schema.
 */
public class GetRestApi3AvatarSystemByTypeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
