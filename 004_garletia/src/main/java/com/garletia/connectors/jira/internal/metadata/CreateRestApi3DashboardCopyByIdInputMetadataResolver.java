package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3DashboardCopyById, from a JSON schema.
 */
public class CreateRestApi3DashboardCopyByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
