package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3Dashboard, from a JSON schema.
 */
public class CreateRestApi3DashboardInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
