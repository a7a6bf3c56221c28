package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3UserGroups, from a JSON schema.
 */
public class GetRestApi3UserGroupsOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
