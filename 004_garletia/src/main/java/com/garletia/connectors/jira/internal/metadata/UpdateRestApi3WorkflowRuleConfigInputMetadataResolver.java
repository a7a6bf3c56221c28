package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WorkflowRuleConfig, from a JSON schema.
 */
public class UpdateRestApi3WorkflowRuleConfigInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
