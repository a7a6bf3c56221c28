package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Field, from a JSON schema.
 */
public class CreateRestApi3FieldInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
