package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectCategory, from a JSON schema.
 */
public class GetRestApi3ProjectCategoryOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
