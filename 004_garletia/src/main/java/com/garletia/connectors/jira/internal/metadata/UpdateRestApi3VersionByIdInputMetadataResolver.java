package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3VersionById, from a JSON schema.
 */
public class UpdateRestApi3VersionByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
