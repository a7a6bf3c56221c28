package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Issuetypescheme, from a JSON schema.
 */
public class CreateRestApi3IssuetypeschemeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
