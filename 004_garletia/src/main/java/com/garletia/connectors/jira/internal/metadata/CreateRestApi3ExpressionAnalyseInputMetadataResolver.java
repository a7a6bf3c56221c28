package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3ExpressionAnalyse, from a JSON schema.
 */
public class CreateRestApi3ExpressionAnalyseInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
