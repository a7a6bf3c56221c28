package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3WorkflowschemeIssuetypeByIdIssueType, from a JSON schema.
 */
public class UpdateRestApi3WorkflowschemeIssuetypeByIdIssueTypeInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
