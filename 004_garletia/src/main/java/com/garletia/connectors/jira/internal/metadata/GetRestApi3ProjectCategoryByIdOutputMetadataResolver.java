package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectCategoryById, from a JSON schema.
 */
public class GetRestApi3ProjectCategoryByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
