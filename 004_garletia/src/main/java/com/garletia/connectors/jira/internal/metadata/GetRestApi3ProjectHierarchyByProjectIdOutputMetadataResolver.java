package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectHierarchyByProjectId, from a JSON schema.
 */
public class GetRestApi3ProjectHierarchyByProjectIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
