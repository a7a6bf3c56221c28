package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3ExpressionAnalyse, from a JSON schema.
 */
public class CreateRestApi3ExpressionAnalyseOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
