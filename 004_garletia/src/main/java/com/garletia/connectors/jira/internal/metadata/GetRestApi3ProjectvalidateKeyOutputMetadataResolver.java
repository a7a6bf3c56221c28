package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ProjectvalidateKey, from a JSON schema.
 */
public class GetRestApi3ProjectvalidateKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
