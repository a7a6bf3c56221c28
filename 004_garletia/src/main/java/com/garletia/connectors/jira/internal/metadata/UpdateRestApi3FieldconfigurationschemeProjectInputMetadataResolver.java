package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3FieldconfigurationschemeProject, from a JSON schema.
 */
public class UpdateRestApi3FieldconfigurationschemeProjectInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
