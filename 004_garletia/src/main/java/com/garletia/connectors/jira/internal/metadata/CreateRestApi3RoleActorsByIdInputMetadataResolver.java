package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3RoleActorsById, from a JSON schema.
 */
public class CreateRestApi3RoleActorsByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
