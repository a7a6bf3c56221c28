package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3TaskByTaskId, from a JSON schema.
 */
public class GetRestApi3TaskByTaskIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
