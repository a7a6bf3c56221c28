package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Issuetypescreenscheme, from a JSON schema.
 */
public class GetRestApi3IssuetypescreenschemeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
