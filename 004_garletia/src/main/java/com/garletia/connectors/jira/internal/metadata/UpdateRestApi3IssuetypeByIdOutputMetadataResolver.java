package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3IssuetypeById, from a JSON schema.
 */
public class UpdateRestApi3IssuetypeByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
