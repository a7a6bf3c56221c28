package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Issuetypescreenscheme, from a JSON schema.
 */
public class CreateRestApi3IssuetypescreenschemeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
