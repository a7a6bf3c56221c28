package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Issuetype, from a JSON schema.
 */
public class CreateRestApi3IssuetypeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
