package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3IssuetypeAvatar2ById, from a JSON schema.
 */
public class CreateRestApi3IssuetypeAvatar2ByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
