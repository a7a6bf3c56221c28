package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3VersionById, from a JSON schema.
 */
public class UpdateRestApi3VersionByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
