package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowRuleConfig, from a JSON schema.
 */
public class GetRestApi3WorkflowRuleConfigOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
