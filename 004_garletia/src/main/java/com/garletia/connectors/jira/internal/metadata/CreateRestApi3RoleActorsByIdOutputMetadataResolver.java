package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3RoleActorsById, from a JSON schema.
 */
public class CreateRestApi3RoleActorsByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
