package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Component, from a JSON schema.
 */
public class CreateRestApi3ComponentInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
