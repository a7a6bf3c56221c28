package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3RoleActorsById, from a JSON schema.
 */
public class GetRestApi3RoleActorsByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
