package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3ExpressionEval, from a JSON schema.
 */
public class CreateRestApi3ExpressionEvalInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
