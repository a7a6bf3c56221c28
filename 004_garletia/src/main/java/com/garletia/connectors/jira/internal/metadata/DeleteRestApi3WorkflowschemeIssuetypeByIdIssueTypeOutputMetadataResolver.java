package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of deleteRestApi3WorkflowschemeIssuetypeByIdIssueType, from a JSON schema.
 */
public class DeleteRestApi3WorkflowschemeIssuetypeByIdIssueTypeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
