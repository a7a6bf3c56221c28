package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3ComponentById, from a JSON schema.
 */
public class UpdateRestApi3ComponentByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
