package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Issuetype, from a JSON schema.
 */
public class GetRestApi3IssuetypeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
