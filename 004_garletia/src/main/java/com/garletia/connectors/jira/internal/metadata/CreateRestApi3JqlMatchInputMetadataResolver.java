package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3JqlMatch, from a JSON schema.
 */
public class CreateRestApi3JqlMatchInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
