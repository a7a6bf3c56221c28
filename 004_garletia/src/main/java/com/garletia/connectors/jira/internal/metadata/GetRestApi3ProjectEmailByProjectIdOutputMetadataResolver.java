package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectEmailByProjectId, from a JSON schema.
 */
public class GetRestApi3ProjectEmailByProjectIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
