package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3ProjectEmailByProjectId, from a JSON schema.
 */
public class UpdateRestApi3ProjectEmailByProjectIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
