package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3WorkflowschemeIssuetypeByIdIssueType, from a JSON schema.
 */
public class GetRestApi3WorkflowschemeIssuetypeByIdIssueTypeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
