package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of deleteRestApi3RoleActorsById, from a JSON schema.
 */
public class DeleteRestApi3RoleActorsByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
