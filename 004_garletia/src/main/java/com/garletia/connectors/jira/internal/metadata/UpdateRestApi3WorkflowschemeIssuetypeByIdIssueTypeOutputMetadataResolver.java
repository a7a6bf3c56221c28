package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3WorkflowschemeIssuetypeByIdIssueType, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeIssuetypeByIdIssueTypeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
