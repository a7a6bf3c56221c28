package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Issuetypescreenscheme, from a JSON schema.
 */
public class CreateRestApi3IssuetypescreenschemeInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
