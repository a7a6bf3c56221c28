package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3ProjectCategory, from a JSON schema.
 */
public class CreateRestApi3ProjectCategoryOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
