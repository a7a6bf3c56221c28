package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3ProjectCategoryById, from a JSON schema.
 */
public class UpdateRestApi3ProjectCategoryByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
