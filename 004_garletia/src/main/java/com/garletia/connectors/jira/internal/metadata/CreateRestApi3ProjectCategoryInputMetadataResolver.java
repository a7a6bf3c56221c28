package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3ProjectCategory, from a JSON schema.
 */
public class CreateRestApi3ProjectCategoryInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
