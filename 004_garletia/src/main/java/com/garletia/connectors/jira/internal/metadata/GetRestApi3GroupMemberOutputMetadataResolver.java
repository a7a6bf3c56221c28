package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3GroupMember, from a JSON schema.
 */
public class GetRestApi3GroupMemberOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
