package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3UniversalAvatarTypeOwnerByTypeEntityId, from a JSON schema.
 */
public class GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
