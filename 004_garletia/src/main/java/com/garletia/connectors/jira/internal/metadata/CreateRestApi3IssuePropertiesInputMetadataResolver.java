package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3IssueProperties, from a JSON schema.
 */
public class CreateRestApi3IssuePropertiesInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
