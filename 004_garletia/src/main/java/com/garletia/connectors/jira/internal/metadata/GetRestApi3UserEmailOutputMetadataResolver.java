package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3UserEmail, from a JSON schema.
 */
public class GetRestApi3UserEmailOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
