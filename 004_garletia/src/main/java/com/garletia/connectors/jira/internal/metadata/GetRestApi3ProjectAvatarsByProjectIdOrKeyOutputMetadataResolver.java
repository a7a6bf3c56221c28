package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectAvatarsByProjectIdOrKey, from a JSON schema.
 */
public class GetRestApi3ProjectAvatarsByProjectIdOrKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
