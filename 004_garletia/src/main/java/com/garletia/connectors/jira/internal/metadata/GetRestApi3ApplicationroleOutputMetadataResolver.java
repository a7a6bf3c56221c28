package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Applicationrole, from a JSON schema.
 */
public class GetRestApi3ApplicationroleOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
