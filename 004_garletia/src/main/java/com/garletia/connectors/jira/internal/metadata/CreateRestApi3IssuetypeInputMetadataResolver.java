package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Issuetype, from a JSON schema.
 */
public class CreateRestApi3IssuetypeInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
