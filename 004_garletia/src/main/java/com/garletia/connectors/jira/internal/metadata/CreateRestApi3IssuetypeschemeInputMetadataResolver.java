package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Issuetypescheme, from a JSON schema.
 */
public class CreateRestApi3IssuetypeschemeInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
