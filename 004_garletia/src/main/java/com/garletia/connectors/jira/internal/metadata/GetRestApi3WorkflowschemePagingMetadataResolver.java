package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the page items of getRestApi3Workflowscheme, from a JSON schema.
 */
public class GetRestApi3WorkflowschemePagingMetadataResolver extends ObjectPagingJsonMetadataResolver {
}
