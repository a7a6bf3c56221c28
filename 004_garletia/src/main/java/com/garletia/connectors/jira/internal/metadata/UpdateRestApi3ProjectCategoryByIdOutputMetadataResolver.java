package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3ProjectCategoryById, from a JSON schema.
 */
public class UpdateRestApi3ProjectCategoryByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
