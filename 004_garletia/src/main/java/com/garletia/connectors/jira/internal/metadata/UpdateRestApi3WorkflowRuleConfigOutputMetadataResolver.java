package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3WorkflowRuleConfig, from a JSON schema.
 */
public class UpdateRestApi3WorkflowRuleConfigOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
