package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3ProjectAvatarByProjectIdOrKey, from a JSON schema.
 */
public class UpdateRestApi3ProjectAvatarByProjectIdOrKeyInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
