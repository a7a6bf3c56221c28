package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3ExpressionEval, from a JSON schema.
 */
public class CreateRestApi3ExpressionEvalOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
