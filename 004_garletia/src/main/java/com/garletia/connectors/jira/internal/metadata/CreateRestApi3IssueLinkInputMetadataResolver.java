package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3IssueLink, from a JSON schema.
 */
public class CreateRestApi3IssueLinkInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
