package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3ApplicationroleByKey, from a JSON schema.
 */
public class GetRestApi3ApplicationroleByKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
