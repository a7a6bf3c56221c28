package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3UniversalAvatarTypeOwnerByTypeEntityId, from a JSON schema.
 */
public class CreateRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
